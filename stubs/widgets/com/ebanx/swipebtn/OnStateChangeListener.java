// Stand-in for com.ebanx.swipebtn.OnStateChangeListener, part of a third-party swipe button that
// no registry here serves: a small working replacement with only the members the app calls.
package com.ebanx.swipebtn;

public interface OnStateChangeListener {
    void onStateChange(boolean active);
}

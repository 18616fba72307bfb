package com.lanvelio.Cosmos.ViewModel;

import android.graphics.Bitmap;

/**
 * One picked attachment of a new chat message, as a bitmap.
 */
public class MediaFeed {
    private Bitmap bitmap;

    public MediaFeed(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}

/*
 * Exercises a member's message cases end to end. openList logs a seeded member in through home and
 * taps the contact row. openCase then clicks the row with a given topic and launches the chat
 * screen it starts. laidOut forces a RecyclerView through measure and layout so its child rows can
 * be read. Gallery acts as the picker app's content provider for the photo reply, and thumbPopup
 * searches every window for the success dialog that follows rating the app.
 */
package com.lanvelio.Cosmos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.os.ParcelFileDescriptor;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaredrummler.materialspinner.MaterialSpinner;
import com.lanvelio.Cosmos.Services.NewMessageReceiver;
import com.lanvelio.Cosmos.StorageUtil.SharedPrefResponses;
import com.lanvelio.Cosmos.StorageUtil.TinyDB;
import com.lanvelio.Cosmos.UIClasses.MessageListActivity;
import com.lanvelio.Cosmos.UIClasses.NewChatActivity;
import com.lanvelio.Cosmos.UIClasses.NewMessageActivity;
import com.lanvelio.Cosmos.UIClasses.Rateyourexperience;
import com.lanvelio.Cosmos.ViewModel.MessageModel;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;
import java.util.Base64;

import javax.net.ssl.HttpsURLConnection;

@RunWith(RobolectricTestRunner.class)
public class MessagesTest extends AppTestSupport {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPrefResponses prefs = new SharedPrefResponses();

    private static RecyclerView laidOut(Activity a, int id) {
        RecyclerView r = a.findViewById(id);
        // Without a measure and layout pass, a RecyclerView under test has no child views and
        // getChildAt returns null. The width is fixed at 1080 px, and the height may grow to 5000
        // px to give room for the rows these tests read.
        r.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        r.layout(0, 0, 1080, 5000);
        return r;
    }

    /** The home screen's "contact us" row opens the list. */
    private MessageListActivity openList() throws Exception {
        MessageListActivity messages = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_contactus);
        // The method returns only once the adapter is set, so callers read rows after the list has
        // been filled.
        assertTrue(waitFor(() -> messages.<RecyclerView>findViewById(R.id.recycler_allmessages).getAdapter() != null));
        return messages;
    }

    /** Taps the list row with this topic and starts the chat screen it opens. */
    private NewChatActivity openCase(String topic) throws Exception {
        MessageListActivity messages = openList();
        RecyclerView rows = laidOut(messages, R.id.recycler_allmessages);
        // Every row whose topic matches is clicked. The screen that click starts is then taken
        // from the list activity.
        for (int i = 0; i < rows.getChildCount(); i++) {
            View row = rows.getChildAt(i);
            if (((TextView) row.findViewById(R.id.tv_topic)).getText().toString().equals(topic)) {
                row.findViewById(R.id.rl_parenlay).performClick();
            }
        }
        NewChatActivity chat = launch(waitForNextActivity(messages));
        // The chat screen is returned only once its thread adapter exists.
        assertTrue(waitFor(() -> chat.<RecyclerView>findViewById(R.id.recycler_messagelist).getAdapter() != null));
        return chat;
    }

    @Test
    public void listShowsTheMembersCasesNewestFirst() throws Exception {
        RecyclerView rows = laidOut(openList(), R.id.recycler_allmessages);
        // This member has two cases: Policy, the newest, is row 0, and row 1's status reads
        // Information Required.
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Policy", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_topic)).getText().toString());
        assertEquals("Information Required", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void resolvedCaseShowsItsThreadWithoutTheInputBar() throws Exception {
        NewChatActivity chat = openCase("Policy");
        // Opening the Policy case records 1002 as the message list index in shared preferences.
        assertEquals("1002", prefs.getMessageListIndex(context));
        RecyclerView thread = laidOut(chat, R.id.recycler_messagelist);
        assertEquals(3, thread.getAdapter().getItemCount());
        // Entry 2 of the resolved thread is a MessageModel.sys entry. The reply bar is gone and
        // the resolved panel is shown instead.
        assertEquals(MessageModel.sys, thread.getAdapter().getItemViewType(2));
        assertEquals(View.GONE, chat.findViewById(R.id.rl_bottom_textfieldlay).getVisibility());
        assertEquals(View.VISIBLE, chat.findViewById(R.id.linresolved).getVisibility());
    }

    /** Shown and given a height once the screen is laid out (screenshot lays it out at 1080x1920). */
    private static boolean onScreen(Activity a, int id) {
        View v = a.findViewById(id);
        // isShown alone passes for a view collapsed to zero height, so the height check makes sure
        // the view takes real space on the laid-out screen.
        return v.isShown() && v.getHeight() > 0;
    }

    @Test
    public void caseScreenShowsTheThreadWithTheReplyFieldOrOnceResolvedTheRating() throws Exception {
        NewChatActivity open = openCase("Claims");
        screenshot(open, "case-open");
        assertTrue(onScreen(open, R.id.recycler_messagelist) && onScreen(open, R.id.valedit) && onScreen(open, R.id.sendmessage));

        NewChatActivity resolved = openCase("Policy");
        // Tapping tv_exp opens the rating panel. Its faces and continue button must then be on
        // screen while the reply field is not.
        resolved.findViewById(R.id.tv_exp).performClick();
        screenshot(resolved, "case-resolved");
        assertTrue(onScreen(resolved, R.id.recycler_messagelist) && onScreen(resolved, R.id.imgv_angry_inactive)
                && onScreen(resolved, R.id.imgv_veryhappy_inactive) && onScreen(resolved, R.id.bttn_continue));
        assertFalse(resolved.findViewById(R.id.valedit).isShown());
    }

    @Test
    public void replyWithAPhotoShowsInTheThreadAndIsServedOverHttps() throws Exception {
        NewChatActivity chat = openCase("Claims");
        chat.findViewById(R.id.rl_imagegallery).performClick();
        // The gallery tap must start ACTION_PICK for a result; that same intent is needed to
        // deliver the result back.
        Intent pick = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Registering Gallery under the authority used in the result URI lets the chat screen's
        // content resolver query and open the picked photo.
        Robolectric.setupContentProvider(Gallery.class, "com.lanvelio.Cosmos.test.gallery");
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://com.lanvelio.Cosmos.test.gallery/1")));
        // valArrChat in TinyDB becomes non-empty once the screen has recorded the picked image, so
        // the reply is sent only after the attachment is ready.
        assertTrue(waitFor(() -> !new TinyDB(context).getString("valArrChat").isEmpty()));

        ((EditText) chat.findViewById(R.id.valedit)).setText("Here is the itemised invoice.");
        chat.findViewById(R.id.sendmessage).performClick();
        // The Claims thread starts with two entries, so the first reply makes three and the second
        // makes four. Waiting on each count keeps the two sends in order.
        assertTrue(waitFor(() -> chat.<RecyclerView>findViewById(R.id.recycler_messagelist).getAdapter().getItemCount() == 3));
        ((EditText) chat.findViewById(R.id.valedit)).setText("Thank you.");
        chat.findViewById(R.id.sendmessage).performClick();
        assertTrue(waitFor(() -> chat.<RecyclerView>findViewById(R.id.recycler_messagelist).getAdapter().getItemCount() == 4));
        // The photo went with the first reply, at position 2, and that row's media list holds
        // exactly one image.
        RecyclerView photo = laidOut(chat, R.id.recycler_messagelist).getChildAt(2).findViewById(R.id.recycler_media);
        assertEquals(1, photo.getAdapter().getItemCount());

        JSONArray thread = new JSONObject(prefs.getConv(context)).getJSONArray("Conversations");
        JSONObject reply = thread.getJSONObject(2);
        assertEquals("M", reply.getString("FromType"));
        String url = reply.getJSONArray("attachments").getJSONObject(0).getString("FileUrl");
        // The URL is passed as the assertion message so it appears on failure. It must lie under
        // the backend's HTTPS address and keep the .png extension.
        assertTrue(url, url.startsWith(backend.secureUrl()) && url.endsWith(".png"));
        // Reading at least one byte through HttpsURLConnection shows the uploaded file can be
        // fetched again over TLS.
        HttpsURLConnection https = (HttpsURLConnection) new URL(url).openConnection();
        try (InputStream in = https.getInputStream()) {
            assertTrue(in.readAllBytes().length > 0);
        }
    }

    /** The gallery app's side of a pick: one photo, with the DATA column the chat screen reads. */
    public static class Gallery extends ContentProvider {
        /**
         * Each call writes the same small PNG into the cache directory and returns it. That way
         * query and openFile both find a real file, whichever runs first.
         */
        private File photo() throws IOException {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
            Files.write(f.toPath(), Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
            return f;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String where, String[] args, String order) {
            // The DATA column carries the file path, which is what the chat screen reads for the
            // picked image.
            MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
            try {
                cursor.addRow(new Object[]{photo().getPath()});
            } catch (IOException e) {
                // query cannot declare a checked exception, so a failed write is rethrown as
                // IllegalStateException.
                throw new IllegalStateException(e);
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
            try {
                return ParcelFileDescriptor.open(photo(), ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (IOException e) {
                // openFile may only declare FileNotFoundException, so the IOException's message is
                // carried over in one.
                throw new FileNotFoundException(e.getMessage());
            }
        }

        @Override public boolean onCreate() { return true; }
        /**
         * Every URI reports image/png; insert, delete and update do nothing, because a pick only
         * reads.
         */
        @Override public String getType(Uri uri) { return "image/png"; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String where, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String where, String[] args) { return 0; }
    }

    @Test
    public void sendingAnEmptyReplyStaysOnTheDevice() throws Exception {
        NewChatActivity chat = openCase("Claims");
        int before = backend.requestCount();
        chat.findViewById(R.id.sendmessage).performClick();
        assertTrue(waitFor(() -> "Message field can not be left blank!!".equals(snackbar(chat))));
        // This pause gives any request the tap might have started time to reach the backend before
        // the counts are compared.
        waitFor(() -> false, 300);
        assertEquals(before, backend.requestCount());
    }

    @Test
    public void ratingAResolvedCaseFlagsItAndReturnsToTheList() throws Exception {
        NewChatActivity chat = openCase("Policy");
        chat.findViewById(R.id.tv_exp).performClick();
        assertEquals(View.VISIBLE, chat.findViewById(R.id.rl_feedback).getVisibility());
        chat.findViewById(R.id.bttn_continue).performClick();
        // Pressing continue with no face chosen brings up the pleaseselectemoji snackbar.
        assertTrue(waitFor(() -> chat.getString(R.string.pleaseselectemoji).equals(snackbar(chat))));
        chat.findViewById(R.id.imgv_happy_inactive).performClick();
        ((EditText) chat.findViewById(R.id.et_comment)).setText("Quick and clear answer.");
        chat.findViewById(R.id.bttn_continue).performClick();
        // Advancing the main looper five seconds lets the screen's delayed step run before the
        // next activity is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent next = waitForNextActivity(chat);
        assertEquals(MessageListActivity.class.getName(), next.getComponent().getClassName());

        // Reopening the case must leave feedback stored as 1, which shows the rating was recorded.
        openCase("Policy");
        assertEquals("1", prefs.getFeedback(context));
    }

    @Test
    public void newMessageOpensACaseThatShowsInTheList() throws Exception {
        NewChatActivity chat = openCase("Claims");
        chat.findViewById(R.id.tv_label4).performClick();
        NewMessageActivity compose = launch(waitForNextActivity(chat));
        MaterialSpinner topics = compose.findViewById(R.id.spinner_topic);
        // The topics arrive asynchronously. Choosing position 2 of the three picks the third
        // topic, and the refreshed list then shows that case first as Guarantee of payment with
        // status New Request.
        assertTrue(waitFor(() -> topics.getItems() != null && topics.getItems().size() == 3));
        topics.getListView().performItemClick(null, 2, 2);
        ((EditText) compose.findViewById(R.id.et_message)).setText("Has my GoP for the clinic been issued?");
        compose.findViewById(R.id.bttn_continue).performClick();
        MessageListActivity after = launch(waitForNextActivity(compose));
        assertTrue(waitFor(() -> after.<RecyclerView>findViewById(R.id.recycler_allmessages).getAdapter() != null));
        View first = laidOut(after, R.id.recycler_allmessages).getChildAt(0);
        assertEquals("Guarantee of payment", ((TextView) first.findViewById(R.id.tv_topic)).getText().toString());
        assertEquals("New Request", ((TextView) first.findViewById(R.id.tv_status)).getText().toString());
    }

    @Test
    public void ratingTheAppNeedsAFaceThenShowsTheThumb() throws Exception {
        Rateyourexperience rate = tap(home("anna.moreau", "Cosmos#2024"), R.id.nav_feedback);
        MaterialSpinner areas = rate.findViewById(R.id.spinner_selectoption);
        // All four feedback areas must load before the spinner is used. Continuing with no face
        // chosen is refused by a toast.
        assertTrue(waitFor(() -> areas.getItems() != null && areas.getItems().size() == 4));
        rate.findViewById(R.id.bttn_continue).performClick();
        assertEquals("Please select an emoji to proceed", ShadowToast.getTextOfLatestToast());

        rate.findViewById(R.id.imgv_veryhappy_inactive).performClick();
        areas.getListView().performItemClick(null, 1, 1);
        rate.findViewById(R.id.bttn_continue).performClick();
        // The five-second idle runs the delayed step after submitting; the success popup then
        // appears in a window of its own.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(waitFor(() -> thumbPopup() != null));
        thumbPopup().findViewById(R.id.bttn_continue).performClick();
        // Pressing the popup's continue and idling two more seconds leads to MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(MainActivity.class.getName(), waitForNextActivity(rate).getComponent().getClassName());
    }

    /** The success popup (custom_dialog_thumbsuccess) among the windows on screen, or null. */
    private static View thumbPopup() {
        // A dialog sits in its own window, outside the activity's view tree. So every root known
        // to WindowManagerGlobal is searched, and the first one holding imgvthumb is returned.
        android.view.WindowManagerGlobal windows = android.view.WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            View root = windows.getRootView(name);
            if (root.findViewById(R.id.imgvthumb) != null) {
                return root;
            }
        }
        return null;
    }

    @Test
    public void receiverPostsTheNotificationItIsGiven() throws Exception {
        // getReceiverInfo throws NameNotFoundException when the manifest does not declare the
        // receiver, which fails the test before onReceive is called directly.
        context.getPackageManager().getReceiverInfo(new android.content.ComponentName(context, NewMessageReceiver.class), 0);
        Notification n = new Notification.Builder(context, "10001").setContentTitle("New message").build();
        new NewMessageReceiver().onReceive(context, new Intent(context, NewMessageReceiver.class)
                .putExtra(NewMessageReceiver.NOTIFICATION, n).putExtra(NewMessageReceiver.NOTIFICATION_ID, 7));
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // The shadow NotificationManager keeps posted notifications by id, so id 7 from the extras
        // must carry the given title.
        assertEquals("New message", shadowOf(nm).getNotification(7).extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aCaseShowsTheInsurersImage() throws Exception {
        RecyclerView thread = laidOut(openCase("Claims"), R.id.recycler_messagelist);
        // Entry 1 of the Claims thread uses the easy view type and shows a media list whose first
        // item has view type 1.
        assertEquals(MessageModel.easy, thread.getAdapter().getItemViewType(1));
        RecyclerView media = thread.getChildAt(1).findViewById(R.id.recycler_media);
        assertEquals(View.VISIBLE, media.getVisibility());
        assertEquals(1, media.getAdapter().getItemViewType(0));
        android.widget.ImageView picture = media.getChildAt(0).findViewById(R.id.imgv_pic);
        // Each poll idles the main looper 100 ms so that image-loading callbacks posted there can
        // run, until the ImageView holds a BitmapDrawable.
        assertTrue(waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return picture.getDrawable() instanceof android.graphics.drawable.BitmapDrawable;
        }));
    }
}

/*
 * Robolectric tests of FolderManagementActivity working on folders under the app's internal
 * download storage path. Each test starts the activity with the path to show and a flag for
 * whether it is the root. It taps words on screen through Screens and fills the name dialog that
 * is kept under the activity's DIALOG tag. It then checks both the folders on disk and the list's
 * adapter.
 */
package com.galratix.app.vplayer.activity;

import static android.os.Looper.getMainLooper;
import static com.galratix.app.vplayer.MainLooper.await;
import static com.galratix.app.vplayer.MainLooper.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import com.galratix.app.util.StorageUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class FolderScreensTest {

    /** Its add button reads 追加: a tap on the word asks for the new folder's name; its back button reads 戻る and closes it. */
    @Test
    public void theFolderScreenCreatesAFolderInTheDownloadStorageAndListsIt() {
        Context app = ApplicationProvider.getApplicationContext();
        // The download storage root comes from StorageUtil for this application, so the folders
        // are created where the activity looks for them.
        File root = new File(StorageUtil.getInternalStoragePath(app));
        // The result of mkdirs is ignored, so a root that already exists is fine; the folder must
        // exist before the activity lists it.
        root.mkdirs();
        Intent intent = new Intent(app, FolderManagementActivity.class)
                .putExtra(FolderManagementActivity.INTENT_CURRENT_PATH, root.getAbsolutePath())
                .putExtra(FolderManagementActivity.INTENT_IS_ROOT_PATH, true);
        FolderManagementActivity activity = Robolectric.buildActivity(FolderManagementActivity.class, intent).setup().get();
        ListView folders = activity.findViewById(R.id.folderList);
        // The count before the add is kept so that the new folder can be expected at index before,
        // right after the existing entries; in an empty root that is index 0.
        int before = folders.getAdapter().getCount();

        View title = activity.findViewById(R.id.title);
        // await repeats the lookup until the word 追加 is shown; the tap on it opens the name
        // dialog.
        Screens.tap(await(() -> Screens.wordShown(title, "追加")));
        // Idling the main looper runs the dialog fragment's transaction, so findFragmentByTag can
        // find it on the next line.
        shadowOf(getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FolderManagementActivity.DIALOG)).getDialog();
        // The text field is found by walking the dialog window's views, so no layout id for it is
        // needed.
        findEditText(dialog.getWindow().getDecorView()).setText("Weekend");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The create runs from the button's click; idling lets the list update before it is
        // checked.
        shadowOf(getMainLooper()).idle();

        // The folder must exist on disk as a directory directly under the root.
        assertTrue(new File(root, "Weekend").isDirectory());
        assertEquals(before + 1, folders.getAdapter().getCount());
        // The adapter holds File items; the new one is appended at index before and named Weekend.
        assertEquals("Weekend", ((File) folders.getAdapter().getItem(before)).getName());

        // The title bar's back word 戻る finishes the activity once the posted work has run.
        Screens.tap(Screens.wordShown(title, "戻る"));
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    /**
     * Searches the view tree depth first, taking children in order, and returns the first EditText
     * it meets; it returns null when the subtree has none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) return (EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A tap on a folder asks for its new name; a folder named as the one it sits in takes the new name where it is. */
    @Test
    public void aFolderNamedAsTheFolderItSitsInIsRenamedWhereItIs() {
        Context app = ApplicationProvider.getApplicationContext();
        // parent is the Drama folder in the storage root; mkdirs on its inner path makes both
        // Drama and Drama/Drama.
        File parent = new File(StorageUtil.getInternalStoragePath(app), "Drama");
        new File(parent, "Drama").mkdirs();
        Intent intent = new Intent(app, FolderManagementActivity.class)
                .putExtra(FolderManagementActivity.INTENT_CURRENT_PATH, parent.getAbsolutePath())
                .putExtra(FolderManagementActivity.INTENT_IS_ROOT_PATH, false);
        FolderManagementActivity activity = Robolectric.buildActivity(FolderManagementActivity.class, intent).setup().get();
        ListView folders = activity.findViewById(R.id.folderList);

        // The inner folder's row shows the word Drama; a tap on it opens the rename dialog.
        Screens.tap(await(() -> Screens.wordShown(folders, "Drama")));
        // The dialog fragment is awaited here, as the tap does not idle the looper first.
        AlertDialog dialog = (AlertDialog) await(() -> (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(FolderManagementActivity.DIALOG)).getDialog();
        findEditText(dialog.getWindow().getDecorView()).setText("Comedy");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        // The new name must appear inside parent, as parent/Comedy, not beside it in the root.
        until(() -> new File(parent, "Comedy").isDirectory());
        // Comedy is expected at index 0, since the renamed folder is the only entry in parent.
        until(() -> "Comedy".equals(((File) folders.getAdapter().getItem(0)).getName()));
    }
}

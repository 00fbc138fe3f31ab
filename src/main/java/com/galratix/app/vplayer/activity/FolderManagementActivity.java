/*
 * Lists folders and lets the user add new ones or edit an existing one through
 * FolderDialogFragment. The intent decides the list: with INTENT_IS_ROOT_PATH true it shows
 * MyLibraryUtil's storage folders, otherwise the sub-folders of INTENT_CURRENT_PATH. The add
 * button opens the dialog in ADD mode for the current path, and tapping a row opens it in EDIT
 * mode for that folder. An edit reported to onEdit runs modifyDirectory through TaskExecutor. If
 * the edit succeeds and the screen is still started, doPositiveClick reloads the list.
 */
package com.galratix.app.vplayer.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.galratix.app.util.TaskExecutor;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.adapter.FolderManageAdapter;
import com.galratix.app.vplayer.fragment.FolderDialogFragment;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.utility.MyLibraryUtil;

import java.io.File;
import java.util.List;

public class FolderManagementActivity extends BaseActivity implements AdapterView.OnItemClickListener, FolderDialogFragment.OnEditListener
{
    public static final String INTENT_CURRENT_PATH = "currentPath";
    public static final String INTENT_IS_ROOT_PATH = "isRootPath";

    /**
     * Tag under which each folder dialog is shown in the fragment manager.
     */
    public static final String DIALOG = "dialog";

    private String mCurrentPath;
    private boolean mIsRootPath;
    private List<File> mListDir;
    private FolderManageAdapter mAdapter;
    private MyLibraryUtil mMyLibUtility;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onStart() {
        passLockForeground();
        super.onStart();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_folder_management;
    }

    private void init()
    {
        initValues();
        initHeader();
        initList();
    }

    private void initValues()
    {
        mCurrentPath = getIntent().getStringExtra(INTENT_CURRENT_PATH);
        // Defaults to false when the extra is absent, so the sub-folder listing of mCurrentPath is
        // then used.
        mIsRootPath  = getIntent().getBooleanExtra(INTENT_IS_ROOT_PATH, false);

        mMyLibUtility = new MyLibraryUtil();
        mListDir = mMyLibUtility.getStorageAllFolder(getApplicationContext());
    }

    private void initHeader()
    {
        // The Title View.
        TitleView title = (TitleView) this.findViewById(R.id.title);
        title.setTitle(getResources().getString(R.string.mylibrary_folder_management_title));
        // - Cancel
        ImageButton backBtn = new ImageButton(this.getApplicationContext());
        backBtn.setImageResource(R.drawable.btn_dlback_icon);
        backBtn.setBackground(null);
        backBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        title.addLeftButton(backBtn);

        ImageButton addBtn = new ImageButton(this.getApplicationContext());
        addBtn.setImageResource(R.drawable.btn_add_icon);
        addBtn.setBackground(null);
        addBtn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                // mCurrentPath comes straight from the intent; new File throws
                // NullPointerException if that extra was never set.
                File file = new File(mCurrentPath);

                FragmentManager fm = getSupportFragmentManager();

                FolderDialogFragment dialog = FolderDialogFragment.newInstance(file.getAbsolutePath(), FolderDialogFragment.DialogType.ADD);
                dialog.show(fm, DIALOG);
            }
        });
        title.addRightButton(addBtn);
    }

    private void initList()
    {
        ListView folderList = (ListView) findViewById(R.id.folderList);

        // This choice of source matches doPositiveClick; keep both branches in step if the listing
        // rule changes.
        if (mIsRootPath) {
            mListDir = mMyLibUtility.getStorageFolder(getApplicationContext());
        } else {
            mListDir = mMyLibUtility.getSubFolder(getApplicationContext(), mCurrentPath);
        }
        mAdapter = new FolderManageAdapter(getApplicationContext(), R.layout.listitem_folder_management, mListDir);

        folderList.setAdapter(mAdapter);

        folderList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // position indexes mListDir, the list handed to the adapter in initList.
        File file = mListDir.get(position);

        FragmentManager fm = getSupportFragmentManager();

        FolderDialogFragment dialog = FolderDialogFragment.newInstance(file.getAbsolutePath(), FolderDialogFragment.DialogType.EDIT);
        dialog.show(fm, DIALOG);
    }

    /**
     * Reloads the rows: empties the adapter, fetches the folder list again from the same source as
     * initList, adds each entry and notifies the list view. A null listing leaves the list empty
     * instead of failing.
     */
    public void doPositiveClick()
    {
        mAdapter.clear();

        List<File> listDir;
        if (mIsRootPath) {
            listDir = mMyLibUtility.getStorageFolder(getApplicationContext());
        } else {
            listDir = mMyLibUtility.getSubFolder(getApplicationContext(), mCurrentPath);
        }

        if (listDir != null)
        {
            for(File file : listDir)
            {
                mAdapter.add(file);
            }
        }

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEdit(File folder, String renameFolderName)
    {
        // The first lambda does the rename work and returns its boolean; the second lambda
        // receives that value.
        TaskExecutor.getInstance().runTask(
                () -> {
                    // A local MyLibraryUtil is created for the task; it hides the field of the
                    // same name.
                    MyLibraryUtil mMyLibUtility = new MyLibraryUtil();
                    return mMyLibUtility.modifyDirectory(this, folder, renameFolderName);
                },
                success -> {
                    // If the activity has dropped below STARTED, stopped or destroyed, by the time
                    // the result arrives, the result is ignored: no toast and no reload.
                    if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                        return;
                    }

                    if (success) {
                        Toast.makeText(getApplicationContext(), getString(R.string.mylibrary_folder_modify_success), Toast.LENGTH_SHORT).show();
                        // The list is refreshed only on success, so it stays unchanged when
                        // modifyDirectory fails.
                        doPositiveClick();
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.mylibrary_folder_modify_error), Toast.LENGTH_SHORT).show();
                    }
                }
        );
    }

}

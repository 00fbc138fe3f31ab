package com.galratix.app.vplayer.fragment.downloaded;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;
import com.galratix.android.lib.auth.listener.SessionEventCancelReason;
import com.galratix.android.lib.auth.model.HttpError;
import com.galratix.android.lib.auth.model.SessionID;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.connection.core.DmmApiError;
import com.galratix.app.connection.core.DmmRequestHolder;
import com.galratix.app.digital.auth.SessionPublishListener;
import com.galratix.app.digital.auth.hostservice.DMMAuthHostService;
import com.galratix.app.digital.auth.hostservice.UserSecretsHostService;
import com.galratix.app.digital.databinding.FragmentMyLibraryBinding;
import com.galratix.app.digital.player.hostservice.DeleteSeekThumbnailCacheHostService;
import com.galratix.app.digital.player.ui.download.DownloadPlayerActivity;
import com.galratix.app.download.database.DownloadContentsDao;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.factory2.ProgressDialogFactory;
import com.galratix.app.firestore.firebase.FireStoreManager;
import com.galratix.app.player.resume.entity.ResumeContentsEntity;
import com.galratix.app.player.util.DeleteSeekThumbnailUtil;
import com.galratix.app.updatenotify.infra.impl.domain.repository.DownLoadApkHelper;
import com.galratix.app.util.TaskExecutor;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.FileMoveingActivity;
import com.galratix.app.vplayer.activity.FolderManagementActivity;
import com.galratix.app.vplayer.activity.MainActivity;
import com.galratix.app.vplayer.adapter.MyLibraryAdapter;
import com.galratix.app.vplayer.entity.preference.DownloadSettingEntity;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.repository.PurchasedContentRepositoryImpl;
import com.galratix.app.vplayer.repository.RepositoryListener;
import com.galratix.app.vplayer.utility.ContentsUtil;
import com.galratix.app.movieplayer.utility.ImageUtil;
import com.galratix.app.vplayer.utility.MyLibraryUtil;
import com.galratix.app.vplayer.utility.StorageUtil;
import com.galratix.app.vplayer.utility.TimeUtil;
import com.galratix.app.vplayer.utility.ToolbarController;
import com.galratix.app.vplayer.utility.preference.ContentsDisplayUtil;

import dagger.android.support.AndroidSupportInjection;

import java.io.File;
import java.io.FileFilter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import javax.inject.Inject;

import jp.co.ixnerex.drm.android.pub.WsdConstraints;
import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

import kotlin.Unit;

/**
 * Download list
 */
public class DownloadedListFragment extends Fragment implements AdapterView.OnItemClickListener {

    @Inject
    DMMAuthHostService dmmAuthHostService;

    @Inject
    UserSecretsHostService userSecretsHostService;

    @Inject
    DeleteSeekThumbnailCacheHostService deleteSeekThumbnailCacheHostService;

    private static final String ROOT_DIRECTORY = "root";
    private static final String FILE_DRM = "wsdcf";

    private static final int ANIM_TIME = 250;
    private static final int BTN_EDIT_ID = 301;

    private TitleView mTitleView;
    private ToastUtil mToastUtil;
    private ImageButton mEditButton;
    private ProgressDialogFactory mDialogFactory;
    private ProgressDialog mProgressDialog;
    private FragmentMyLibraryBinding mBinding;

    private ImageLoader mImageLoader;

    private DownloadContentsDao mDlContentDao;
    private final ArrayList<DownloadContentEntity> mDlContentEntityList = new ArrayList<>();
    private MyLibraryAdapter mAdapter;
    /**
     * ROOT_DIRECTORY is a sentinel, not a file path. At the root, refresh lists the internal and
     * external storage paths instead.
     */
    private String mCurrentPath = ROOT_DIRECTORY;
    private ArrayList<String> mFilePathlist;

    /**
     * This is a stack of previously shown folder paths, with ROOT_DIRECTORY standing for the
     * combined storage view.
     */
    private final Deque<String> mHistory = new ArrayDeque<>();
    private OnBackPressedCallback mBackPressedCallback = null;

    @Override
    public void onAttach(Context context) {
        // Injection happens before super.onAttach, as dagger-android requires for fragments.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        mBinding = FragmentMyLibraryBinding.inflate(inflater);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    @Override
    public void onResume() {
        initHeader();
        refresh();

        super.onResume();

        // The callback is registered once, with this fragment as its lifecycle owner. Later
        // resumes only re-enable it.
        addBackPressedCallback();
    }

    @Override
    public void onPause() {
        super.onPause();

        if (mBackPressedCallback != null) {
            // Disabling the callback while paused leaves back presses to other handlers.
            mBackPressedCallback.setEnabled(false);
        }
    }

    /**
     * Register back press handling
     */
    private void addBackPressedCallback() {
        if (mBackPressedCallback == null) {
            mBackPressedCallback = new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    // Exit if the fragment is not attached
                    if (!isAdded()) {
                        return;
                    }

                    MainActivity mainActivity = (MainActivity) getActivity();
                    // Let the activity handle the back press first
                    if (mainActivity != null && mainActivity.isOnBackPressed()) {
                        return;
                    }

                    if (!mHistory.isEmpty()) {
                        // Go back to the previous folder
                        mCurrentPath = mHistory.removeLast();
                        // Back first walks up the folder history. Only at the top is the finish
                        // dialog offered.
                        refresh();
                    } else if (mainActivity != null) {
                        mainActivity.showFinishDialog();
                    }
                }
            };
            requireActivity().getOnBackPressedDispatcher().addCallback(this, mBackPressedCallback);
        } else {
            mBackPressedCallback.setEnabled(true);
        }
    }

    /**
     * AdapterView.OnItemClickListener#onItemClick
     *
     * @param parent   adapter view
     * @param view     view of the clicked item
     * @param position item position
     * @param id       item id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        final ListView lv = (ListView) parent;

        // In multi-select mode a click toggles selection instead of opening anything.
        if (lv.getChoiceMode() == ListView.CHOICE_MODE_MULTIPLE) {
            // If there is no file when edit mode is selected
            DownloadContentEntity entity = mDlContentEntityList.get(position);
            File file = new File(entity.getFullPath());
            // A non-folder entry whose file is gone cannot be selected. Its check is cleared
            // again.
            if (!entity.fileType.equals("folder") && !file.exists()) {
                //Remove selection
                mBinding.myLibraryList.setItemChecked(position, false);
                mToastUtil.showToast(R.string.mylibrary_file_none);
            } else {
                // Change checkbox status
                CheckBox cb = (CheckBox) view.findViewById(R.id.mylibListItemCheckBox);
                cb.setChecked(!cb.isChecked());
                // Update of edit area
                updateEditArea();
            }
        } else {
            // This guards against a click arriving after refresh has cleared the list but before
            // the new entries have been added.
            if (position >= mDlContentEntityList.size()) {
                return;
            }
            final DownloadContentEntity entity = mDlContentEntityList.get(position);

            if (entity.fileType.equals("folder")) {
                // If you select a folder, move to that folder
                mHistory.addLast(mCurrentPath);
                mCurrentPath = entity.dirPath;
                refresh();
            } else {
                // Execute if you select anything other than a folder
                playDownloadContents(entity);
            }
        }
    }

    /**
     * Initialization
     */
    private void init() {
        // Generation of image loader for thumbnails
        ImageLoader.ImageCache cache = ImageUtil.getInstance().getCache();
        RequestQueue queue = DmmRequestHolder.newRequestQueue(getContext());
        mImageLoader = new ImageLoader(queue, cache);

        // Database connection destination
        mDlContentDao = new DownloadContentsDao(getContext());

        // Header title
        mTitleView = getActivity().findViewById(R.id.title);

        // Generation of toast display
        mToastUtil = new ToastUtil(getContext());

        // Generation of progress dialog
        mDialogFactory = new ProgressDialogFactory(getActivity());
        // This single dialog is reused for every delete confirmation.
        mProgressDialog = mDialogFactory.create(R.string.mylibrary_del_progress_dialog_msg, false);
    }

    /**
     * Header processing
     */
    private void initHeader() {
        if (!isAdded()) { // Exit if the fragment is not attached
            return;
        }

        // Hide toolbar buttons
        MainActivity activity = (MainActivity) getActivity();
        activity.getToolbarController().setButtonItemVisibility(
                ToolbarController.ToolbarItemTag.RELOAD, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(
                ToolbarController.ToolbarItemTag.SEARCH, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(
                ToolbarController.ToolbarItemTag.BASKET, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(
                ToolbarController.ToolbarItemTag.FAV_HEART, View.GONE);
        activity.getToolbarController().setButtonItemVisibility(
                ToolbarController.ToolbarItemTag.FAV_STAR, View.GONE);
    }

    /**
     * Header title setting
     */
    private void initTitle() {
        // If in the root, title display -> Installed content list
        if (mCurrentPath.equals(ROOT_DIRECTORY)) {
            mTitleView.setTitle(getString(R.string.mylibrary_screen_title));
        } else {
            // If it is in the folder, title display -> folder name
            String folderName = mCurrentPath.substring(mCurrentPath.lastIndexOf(File.separator) + 1);
            mTitleView.setTitle(folderName);
        }
    }

    /**
     * Installed content list(folder)settings to be displayed
     *
     * @param path Folder path to display
     */
    private void setDownloadContentEntityList(final String path) {
        // List creation is heavy,
        // so it is executed asynchronously, and list of contents is created.
        TaskExecutor.getInstance().runTask(
                // Processing in the background
                () -> {
                    // getContext is used below, so a detached fragment produces an empty result
                    // instead.
                    if (!isAdded()) {
                        return new ArrayList<>();
                    }
                    // Get files below the path
                    File[] files = new File(path).listFiles();
                    // Create downloaded contents list
                    List<DownloadContentEntity> results = new ArrayList<>();

                    // Get values of adult settings
                    boolean showAdultContents = ContentsDisplayUtil.isAdultContentsInvisible(getContext());

                    // Associate files stored below the path with entity
                    if (files != null) {
                        for (File file : files) {
                            DownloadContentEntity dlEntity = null;
                            // If it is a file
                            if (file.isFile()) {

                                // Acquire corresponding information from the downloaded contents DB, and associate entity
                                dlEntity = mDlContentDao.fetch(file.getName(), showAdultContents);

                                // If it is a directory
                            } else if (file.isDirectory()) {
                                // Skip the downloaded APK directory
                                if (DownLoadApkHelper.INSTANCE.isDownloadedAPKDirectory(getContext(), file)) {
                                    continue;
                                }

                                // Create entity with path in directory
                                dlEntity = new DownloadContentEntity();
                                dlEntity.title = file.getName();
                                dlEntity.dirPath = file.getAbsolutePath();
                                // The "folder" type is what onItemClick and deleteFile check to
                                // tell directories from files.
                                dlEntity.fileType = "folder";
                            }

                            // Add content with entity associated with data
                            if (dlEntity != null) {
                                results.add(dlEntity);
                            }

                        }
                    }
                    return results;
                },
                // Processing when completed
                (List<DownloadContentEntity> results) -> {
                    if (!isAdded()) {
                        return;
                    }
                    // Adding entity list with folder content and downloaded content
                    mDlContentEntityList.addAll(results);
                    // Content display adapter update
                    notifyDataSetChangedToAdapter();
                    // Update list display
                    mBinding.myLibraryList.invalidateViews();
                    // Force a refresh
                    mBinding.myLibraryList.requestFocus();
                    // Update of edit area
                    updateEditArea();
                }
        );
    }

    /**
     * Part initialization
     */
    private void setParts() {
        // Button reset
        mTitleView.removeAllRightButton();
        mTitleView.removeAllLeftButton();
        // Update of edit area
        updateEditArea();

        // Edit status button settings
        mEditButton = new ImageButton(getContext());
        mEditButton.setId(BTN_EDIT_ID);

        // Change image depending on edit status
        if (mBinding.myLibraryList.getChoiceMode() == ListView.CHOICE_MODE_NONE) {
            // Non-edit processing
            mEditButton.setImageResource(R.drawable.btn_mylibrary_edit_icon);
        } else { // Edit processing
            mEditButton.setImageResource(R.drawable.btn_mylibrary_edit_complete_icon);
        }

        // Set the background to transparent
        mEditButton.setBackground(null);

        // Addition of edit button
        mTitleView.addRightButton(mEditButton);
    }

    /**
     * Registration of event listener
     */
    private void setListener() {
        // List adapter settings
        mAdapter = new MyLibraryAdapter(getContext(),
                R.layout.listitem_mylibrary, mDlContentEntityList, mImageLoader);
        mBinding.myLibraryList.setAdapter(mAdapter);
        // Item click listener
        mBinding.myLibraryList.setOnItemClickListener(this);
        // Edit button settings
        mEditButton.setOnClickListener(getEditBtnListener());

        // Folder button settings
        mBinding.myLibraryFolder.setOnClickListener(getFolderBtnListener());

        // Move button settings
        mBinding.myLibraryMoveBtn.setOnClickListener(getMoveBtnListener());

        // Delete button settings
        mBinding.myLibraryDeleteBtn.setOnClickListener(getDeleteBtnListener());
    }

    /**
     * Show edit area
     *
     * @param button button to show edit area
     */
    private void showEditingArea(ImageButton button) {
        // The area slides down from one full height above into place.
        final TranslateAnimation anim = new TranslateAnimation(0, 0, -mBinding.myLibraryEditArea.getHeight(), 0);
        anim.setDuration(ANIM_TIME);
        mBinding.myLibraryEditArea.startAnimation(anim);
        // Settings to display
        mBinding.myLibraryEditArea.setVisibility(View.VISIBLE);
        // Change button to edit completed
        button.setImageResource(R.drawable.btn_mylibrary_edit_complete_icon);
        // Change list to multi-select
        mBinding.myLibraryList.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);

        notifyDataSetChangedToAdapter();
    }

    private void notifyDataSetChangedToAdapter() {
        mAdapter.notifyDataSetChanged();
    }

    /**
     * @param button button to hide the edit area
     */
    private void dismissEditingArea(ImageButton button) {
        final TranslateAnimation anim = new TranslateAnimation(0, 0, 0, -mBinding.myLibraryEditArea.getHeight());
        anim.setDuration(ANIM_TIME);
        anim.setAnimationListener(new TranslateAnimation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Exit if the fragment is not attached
                if (!isAdded()) {
                    return;
                }

                // Hide after the animation ends
                mBinding.myLibraryEditArea.setVisibility(View.GONE);
            }
        });
        mBinding.myLibraryEditArea.startAnimation(anim);
        // Change button to edit
        button.setImageResource(R.drawable.btn_mylibrary_edit_icon);
        // Leave multi-select mode
        mBinding.myLibraryList.setChoiceMode(ListView.CHOICE_MODE_NONE);

        notifyDataSetChangedToAdapter();
    }

    /**
     * Refresh edit status
     */
    private void updateEditArea() {

        SparseBooleanArray checkedItems;
        int count = 0;
        checkedItems = mBinding.myLibraryList.getCheckedItemPositions();

        if (checkedItems != null) {
            // The count starts at the number of entries and subtracts each entry that is no longer
            // checked. For example, {0:true, 2:false, 5:true} gives 2. With no selection, both
            // buttons are disabled.
            count = checkedItems.size();
            // Count only checked items
            // getCheckedItemPositions may also contain unchecked items.
            for (int i = 0; i < checkedItems.size(); i++) {
                int key = checkedItems.keyAt(i);
                if (!checkedItems.get(key)) {
                    count--;
                }
            }
        }

        // Show the selected count on the buttons
        mBinding.myLibraryMoveBtn.setText(String.format(getString(R.string.mylibrary_edit_move_fmt), count));
        mBinding.myLibraryDeleteBtn.setText(String.format(getString(R.string.mylibrary_edit_delete_fmt), count));
        mBinding.myLibraryMoveBtn.setEnabled((count > 0));
        mBinding.myLibraryDeleteBtn.setEnabled((count > 0));
    }

    /**
     * Edit button settings
     *
     * @return onClickListener
     */
    private View.OnClickListener getEditBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Editing needs usable internal storage. Otherwise the mode stays unchanged.
                if (!StorageUtil.canUseInternalStorage(getContext())) {
                    Toast toast = Toast.makeText(getContext(), R.string.msg_required_sdcard, Toast.LENGTH_LONG);
                    toast.show();
                    return;
                }

                if (mBinding.myLibraryEditArea.getVisibility() == View.VISIBLE) {
                    // If the edit area is displayed, hide the edit area
                    dismissEditingArea((ImageButton) v);
                } else {
                    // If the edit area is not displayed, display the edit area
                    showEditingArea((ImageButton) v);
                }

                // After toggling, database folder paths are reconciled with the files on disk in
                // the background, and the list is then rebuilt.
                TaskExecutor.getInstance().runTask(
                        () -> {
                            checkFolderPath();
                            return Unit.INSTANCE;
                        },
                        (Unit unit) -> refresh()
                );
            }
        };
    }

    /**
     * Folder management button settings
     *
     * @return onClickListener
     */
    private View.OnClickListener getFolderBtnListener() {
        final LinearLayout buttonLayout = mBinding.myLibraryEditArea;
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissEditingArea(mEditButton);

                // Open folder management
                Intent intent = new Intent(getContext(), FolderManagementActivity.class);
                // Inside a folder, its path is passed on. At the root, the storage path matching
                // the save setting is passed instead, with 0 for internal and 1 for external.
                // Other values leave currentPath unset.
                if (!mCurrentPath.equals(ROOT_DIRECTORY)) {
                    intent.putExtra("currentPath", mCurrentPath);
                } else {
                    intent.putExtra("isRootPath", true);
                    switch (DownloadSettingEntity.getInstance(getContext()).getSavePathState()) {
                        case DownloadSettingEntity.SAVEPATH_INTERNAL: // internal storage
                            intent.putExtra("currentPath", StorageUtil.getInternalStoragePath(getContext()));
                            break;
                        case DownloadSettingEntity.SAVEPATH_EXTERNAL: // external storage
                            intent.putExtra("currentPath", StorageUtil.getExternalStoragePath(getContext()));
                            break;
                    }
                }
                startActivity(intent);
            }
        };
    }

    /**
     * Install video file movement settings
     * Installation folder → Installation folder
     *
     * @return onClickListener
     */
    private View.OnClickListener getMoveBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), FileMoveingActivity.class);

                SparseBooleanArray checkedItems = mBinding.myLibraryList.getCheckedItemPositions();
                ArrayList<DownloadContentEntity> checkedIndex = new ArrayList<>();

                // Get selected item
                for (int i = 0; i < checkedItems.size(); i++) {
                    int key = checkedItems.keyAt(i);
                    // Only positions still marked true are sent, since unchecked positions can
                    // remain in the array.
                    if (checkedItems.get(key)) {
                        DownloadContentEntity entity = (DownloadContentEntity)
                                mBinding.myLibraryList.getItemAtPosition(key);
                        checkedIndex.add(entity);
                    }
                }

                // Selected item information
                intent.putExtra("checkedItems", checkedIndex);

                // The edit area is closed before leaving so the list is back in normal mode on
                // return.
                dismissEditingArea(mEditButton);

                startActivity(intent);
            }
        };
    }

    /**
     * Settings of installed file deletion
     *
     * @return Click Listener
     */
    private View.OnClickListener getDeleteBtnListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog deleteConfirmDialog = createDeleteConfirmDialog();
                deleteConfirmDialog.show();

            }
        };
    }

    /**
     * Delete the file
     */
    private boolean deleteFile() {

        SparseBooleanArray checkedItems = mBinding.myLibraryList.getCheckedItemPositions();
        ArrayList<DownloadContentEntity> checkedEntity = new ArrayList<>();

        // Get selected item
        for (int i = 0; i < checkedItems.size(); i++) {
            int key = checkedItems.keyAt(i);
            if (checkedItems.get(key)) {
                DownloadContentEntity entity = (DownloadContentEntity)
                        mBinding.myLibraryList.getItemAtPosition(key);

                checkedEntity.add(entity);
            }
        }

        // Process if the selected item is 1 or more
        if (checkedEntity.size() > 0) {
            // This is true only if every selected item was deleted. An empty selection returns
            // false.
            boolean success = true;

            for (DownloadContentEntity entity : checkedEntity) {
                // For folders, set the path up to the folder, for files, set the path up to the file
                String filePath;
                if (entity.fileType.equals("folder")) {
                    // A folder is deleted by its own path, and a file by dirPath plus separator
                    // plus fileName.
                    filePath = String.format("%s", entity.dirPath);
                } else {
                    filePath = String.format("%s%s%s", entity.dirPath, File.separator, entity.fileName);
                }

                // Delete the file
                boolean deleted = new MyLibraryUtil().deleteFile(getContext(), filePath);
                success &= deleted;

                if (deleted) {
                    // Delete seek thumbnails
                    DeleteSeekThumbnailUtil.deleteSeekThumbnail(getContext(), entity.productId);
                    // Cache removal needs a content ID, so entries without one skip it.
                    if (entity.contentId != null) {
                        // Delete seek thumbnail cache for the content
                        deleteSeekThumbnailCacheHostService.execute(entity.contentId, entity.part);
                    }
                }
            }
            return success;

        } else { // If the selected item is 0
            return false;
        }
    }

    /**
     * Confirm deletion
     *
     * @return dialog
     */
    private AlertDialog createDeleteConfirmDialog() {
        // Show progress dialog
        mProgressDialog.show();

        return new AlertDialog.Builder(getActivity())
                .setCancelable(false) // Cannot be canceled on the back button
                .setTitle(R.string.mylibrary_del_dialog_title)
                .setMessage(R.string.mylibrary_del_dialog_msg)
                .setPositiveButton(R.string.mylibrary_del_dialog_positive, (dialog, which) -> {
                    TaskExecutor.getInstance().runTask(
                            () -> deleteFile(),
                            success -> {
                                // Exit if the fragment is not attached
                                if (!isAdded()) {
                                    return;
                                }

                                // Dismiss the progress dialog
                                mProgressDialog.dismiss();

                                // Processing when result is returned
                                if (success) {
                                    mToastUtil.showToast(R.string.mylibrary_del_success);
                                } else {
                                    mToastUtil.showToast(R.string.mylibrary_del_error);
                                }
                                dismissEditingArea(mEditButton);

                                // Refresh the screen
                                refresh();
                            }
                    );
                })
                .setNegativeButton(R.string.mylibrary_del_dialog_negative, (dialog, which) -> {
                    // Dismiss the progress dialog
                    mProgressDialog.dismiss();
                }).create();
    }

    /**
     * Refresh Content View
     */
    private void refresh() {
        // Initialization
        mDlContentEntityList.clear();
        initTitle();
        // setParts must run before setListener, since setListener attaches its click listener to
        // the edit button that setParts just created.
        setParts();
        // A new adapter is built on every refresh over the same entity list, so later
        // notifications reach the list view currently showing.
        setListener();

        // Separate if the destination is within a folder, or if it is the root
        if (!mCurrentPath.equals(ROOT_DIRECTORY)) {
            // List display if it is within a folder
            setDownloadContentEntityList(mCurrentPath);
        } else {
            // Asynchronous processing if in the root

            TaskExecutor.getInstance().runTask(
                    () -> {

                        // Display list of contents in internal storage
                        String internalPath = StorageUtil.getInternalStoragePath(getContext());
                        // Each listing appends its own results when it finishes. At the root,
                        // internal and external entries are therefore combined in completion
                        // order.
                        setDownloadContentEntityList(internalPath);

                        // SD card storage information
                        String externalPath = StorageUtil.getExternalStoragePath(getContext());

                        // Get the external storage status
                        String state = Environment.getExternalStorageState();

                        // Get userSecrets
                        String accessId = userSecretsHostService.fetchUserSecrets().getExploitId();

                        // Display storage information if it is somewhere other than internal storage
                        if (!internalPath.equals(externalPath)) {

                            // Condition to register and display SD card content
                            if (state.equals(Environment.MEDIA_MOUNTED) && !accessId.isEmpty()) {
                                // Get files below the path
                                File[] files = new File(externalPath).listFiles(new FileFilter() {
                                    @Override
                                    public boolean accept(File pathname) {
                                        // Get only files (not directories)
                                        return pathname.isFile();
                                    }
                                });

                                if (files != null) {
                                    processFiles(files, externalPath);
                                }

                            } else {
                                // Display list of contents in SD card storage
                                setDownloadContentEntityList(externalPath);
                            }
                        }
                        return Unit.INSTANCE;
                    },
                    (unit) -> {
                        if (!isAdded()) {
                            return;
                        }
                        // Content display adapter update
                        notifyDataSetChangedToAdapter();
                        // Update list display
                        mBinding.myLibraryList.invalidateViews();
                        // Force a refresh
                        mBinding.myLibraryList.requestFocus();
                        // Update of edit area
                        updateEditArea();
                    }
            );
        }
        // This runs immediately, before the background listings finish. It shows the cleared or
        // partial list, and each completion callback repeats the update.
        notifyDataSetChangedToAdapter();
        // Update list display
        mBinding.myLibraryList.invalidateViews();
        // Force a refresh
        mBinding.myLibraryList.requestFocus();
        // Update of edit area
        updateEditArea();
    }

    /**
     * Processing of files to display
     *
     * @param files files
     * @param externalPath external path
     */
    private void processFiles(File[] files, String externalPath) {
        TaskExecutor.getInstance().runTask(
                () -> {
                    // There is one count per file. Every branch of processFile counts down exactly
                    // once, including the API error path, so the wait below ends only after each
                    // file has been handled.
                    CountDownLatch latch = new CountDownLatch(files.length);

                    // Process for each file name
                    for (File file : files) {
                        processFile(file, externalPath, latch);
                    }

                    // Wait for task completion
                    waitForTasksCompletion(latch);

                    // Call UpdateContentsList method
                    callUpdateContentsList(externalPath);
                    return null;
                }
        );
    }

    /**
     * Process for each file
     *
     * @param file File to process
     * @param externalPath external path
     * @param latch latch counted down when processing of the file ends
     */
    private void processFile(File file, String externalPath, CountDownLatch latch) {
        // A file that already has a row in the download database needs no API lookup.
        DownloadContentEntity downloadContentEntity = mDlContentDao.fetch(file.getName(),
                FireStoreManager.getInstance().commonData.isAdultBlock());

        if (downloadContentEntity == null) {
            // File names are read as productId_part_partNo.ext, the same layout getProductId
            // expects.
            String[] strAry = file.getName().split("_");
            if (strAry.length < 3) {
                // Names without the productId_part_partNo layout cannot be looked up
                latch.countDown();
                return;
            }

            // Generate productId
            String productId = getProductId(strAry);

            // Generate part
            String part = (strAry.length > 1) ? strAry[strAry.length - 2] : "";

            // Generate partNo
            String partNo = (strAry.length > 0 && strAry[strAry.length - 1].lastIndexOf('.') > 0)
                    ? strAry[strAry.length - 1].substring(0, strAry[strAry.length - 1].lastIndexOf('.')) : "";

            // Make request to get file information from API
            PurchasedContentRepositoryImpl purchasedContentRepository =
                    new PurchasedContentRepositoryImpl(getContext(), userSecretsHostService);

            // Request file information unless the product ID matches the stored one
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(getContext());
            // No request is made when the product ID equals the one stored under
            // "download_product_id". The latch is still counted down in that case.
            if (!sharedPreferences.getString("download_product_id", "")
                    .equals(productId)) {
                // Both part and partNo are parsed as integers, so file names reaching this call
                // need numeric segments in those positions.
                purchasedContentRepository.fetchPurchaseContent(
                        productId, Integer.parseInt(part), externalPath, file.getName(),
                        Integer.parseInt(partNo), new RepositoryListener<DownloadContentEntity>() {
                            @Override
                            public void onSuccess(DownloadContentEntity result) {
                                mDlContentDao.insert(result);
                                // Countdown the latch when processing is completed
                                latch.countDown();
                            }

                            @Override
                            public void onError(Object response) {
                                // A countdown is performed on the latch when an error occurs
                                latch.countDown();
                            }
                        });
            } else {
                // Countdown the latch even when no request is made
                latch.countDown();
            }
        } else {
            // Countdown the latch when the downloadContentEntity is not null
            latch.countDown();
        }
    }

    /**
     * Get product ID
     *
     * @param strAry string array
     * @return product ID
     */
    private String getProductId(String[] strAry) {
        // The last two underscore-separated parts are part and part number, and everything before
        // them is the product ID. For example, "a_b_c_1_2.mp4" splits into 5 parts and gives
        // "a_b_c".
        if (strAry.length > 3) {
            StringBuilder productId = new StringBuilder();
            for (int i = 0; i < strAry.length - 2; i++) {
                if (i > 0) {
                    productId.append("_"); // Combine with "_" starting from the second element
                }
                productId.append(strAry[i]);
            }
            return productId.toString();
        } else {
            // With exactly three parts, this is the first one. For example, "abc_1_2.mp4" gives
            // "abc".
            return strAry[strAry.length - 3];
        }
    }

    /**
     * Wait for all tasks to complete
     * @param latch count down latch
     */
    private void waitForTasksCompletion(CountDownLatch latch) {
        try {
            // An interrupt is only logged. The caller then builds the list with whatever rows
            // exist at that point.
            latch.await();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Call UpdateContentsList method
     *
     * @param externalPath external path
     */
    private void callUpdateContentsList(String externalPath) {
        // Code to refresh the list
        setDownloadContentEntityList(externalPath);
    }

    /**
     * If different from CurrentPath, set CurrentPath to DB as folder path
     */
    private void checkFolderPath() {

        // db Instance generation
        DownloadContentsDao db = new DownloadContentsDao(getContext());

        // get internal path
        String path = StorageUtil.getInternalStoragePath(getContext());

        ArrayList<String> downloadContentsName = new ArrayList<>();
        HashMap<String, String> downloadListAllpath = new HashMap<>();
        // Reset the collected file paths
        mFilePathlist = new ArrayList<>();

        //Get files from local path using getfilename method
        // And get it from the downloadContents list again
        for (String saveContentspath : getFileName(new File(path))) {

            // split by "/" and get the last ( = file name)
            String downLoadName = saveContentspath.substring(saveContentspath.lastIndexOf("/") + 1, saveContentspath.length());

            // add the list entity to the file name(downLoadContentsName)
            downloadContentsName.add(downLoadName);
            // store the file name, and the path without the file name has been deleted
            String repDowloadPath = String.valueOf(saveContentspath).replace(downLoadName, "");
            // The file name is stripped and then the trailing "/" dropped, giving "/s/dl/Movies"
            // for the example above. The map is keyed by file name, so when the same name appears
            // in several folders the last path found wins.
            downloadListAllpath.put(downLoadName, repDowloadPath.substring(0, repDowloadPath.length() - 1));
        }
        // Generate pathEntity as an empty entity
        DownloadContentEntity pathEntity = new DownloadContentEntity();
        for (String fetchName : downloadContentsName) {

            // The file name retrieved from the list is applied to fetch and the entity
            pathEntity = db.fetch(fetchName);

            // Start processing whether or not the entity is empty and whether dirPath is empty
            if (pathEntity != null && pathEntity.dirPath != null) {
                // Do the path match?
                if (!(pathEntity.dirPath).equals(downloadListAllpath.get(fetchName))) {
                    // If different, update with current path (downloadListAllpath)
                    db.update(fetchName, downloadListAllpath.get(fetchName));
                }
            }
        }

        // get external path
        String adcardpath = StorageUtil.getExternalStoragePath(getContext());

        downloadContentsName = new ArrayList<>();
        downloadListAllpath = new HashMap<>();
        // The field is reset again so the external scan does not include internal paths.
        mFilePathlist = new ArrayList<>();

        for (String saveContentspath : getFileName(new File(adcardpath))) {

            String downLoadName = saveContentspath.substring(saveContentspath.lastIndexOf("/") + 1, saveContentspath.length());

            downloadContentsName.add(downLoadName);
            String repDowloadPath = String.valueOf(saveContentspath).replace(downLoadName, "");
            downloadListAllpath.put(downLoadName, repDowloadPath.substring(0, repDowloadPath.length() - 1));
        }

        for (String fetchName : downloadContentsName) {

            pathEntity = db.fetch(fetchName, false);

            if (pathEntity != null && pathEntity.dirPath != null) {
                if (!(pathEntity.dirPath).equals(downloadListAllpath.get(fetchName))) {
                    db.update(fetchName, downloadListAllpath.get(fetchName));
                }
            }
        }

    }

    /**
     * Get file names (full paths) below the directory, recursively
     *
     * @return file name (full path)
     */
    private ArrayList<String> getFileName(File file) {
        File[] list = file.listFiles();
        if (list == null) return new ArrayList<>();
        for (File f : list) {

            if (f.isDirectory()) {
                getFileName(f);
            } else if (f.isFile()) {

                mFilePathlist.add(String.valueOf(f));
            }
        }
        return mFilePathlist;

    }

    /**
     * Check if it is DRM content
     *
     * @param download download content
     */
    private void playDownloadContents(final DownloadContentEntity download) {
        final ResumeContentsEntity resumeContents = ContentsUtil.getResumeContentsEntity(download);

        final Activity parent = getActivity();
        // A non-empty license status means DRM content.
        // Authenticated DRM content is checked for expiration before playback.
        if (!DmmCommonUtil.isEmpty(getLicense(download))) {

            // If you are already certified, check the expiration date
            if ("認証済".equals(getLicense(download))) {
                // Show progress while checking the expiration date
                final ProgressDialog progress = mDialogFactory.create(
                        getString(R.string.mylibrary_checking_expiration_date), false);
                progress.show();
                TimeUtil.getServerTime(getContext(), new TimeUtil.TimeUtilListener() {
                    @Override
                    public void onFinished() {
                        progress.dismiss();
                        // An expired or missing license goes through session publishing before
                        // playback. A license still inside its term plays directly.
                        if (isLicenseExpire(download, TimeUtil.getCurrentTime())) {
                            // Allow playback according to authentication status
                            if (dmmAuthHostService.isLogin()) {
                                playDrmContents(resumeContents, parent, download);
                            } else {
                                mToastUtil.showToast(R.string.mylibrary_relogin);
                            }
                        } else {
                            // Play the contents
                            launchDownloadPlayer(
                                    parent, download.contentId, resumeContents, download.getFullPath());
                        }
                    }

                    @Override
                    public void onErrorResponse(DmmApiError error) {
                        // Exit if the fragment is not attached
                        if (!isAdded()) {
                            return;
                        }

                        // Processed if failed
                        progress.dismiss();

                        // When failed to acquire the server date, the current date is used
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String now = sdf.format(calendar.getTime());

                        // The device clock stands in for the server time here. It is formatted as
                        // yyyy-MM-dd HH:mm:ss, the form isLicenseExpire receives.
                        if (isLicenseExpire(download, now)) {
                            // Playable according to authentication status
                            if (dmmAuthHostService.isLogin()) {
                                playDrmContents(resumeContents, parent, download);
                            } else {
                                mToastUtil.showToast(R.string.mylibrary_relogin);
                            }
                        } else {
                            // Play the contents
                            launchDownloadPlayer(
                                    parent, download.contentId, resumeContents, download.getFullPath());
                        }
                    }

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Exit if the fragment is not attached
                        if (!isAdded()) {
                            return;
                        }

                        // Processed if failed
                        progress.dismiss();

                        // When failed to acquire the server date, the current date is used
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String now = sdf.format(calendar.getTime());

                        // Same fallback as the DmmApiError branch, for transport-level failures.
                        if (isLicenseExpire(download, now)) {
                            // Playable according to authentication status
                            if (dmmAuthHostService.isLogin()) {
                                playDrmContents(resumeContents, parent, download);
                            } else {
                                mToastUtil.showToast(R.string.mylibrary_relogin);
                            }
                        } else {
                            // Play the contents
                            launchDownloadPlayer(
                                    parent, download.contentId, resumeContents, download.getFullPath());
                        }
                    }
                });
            } else { // If not certified, play DRM contents according to authentication status
                playDrmContents(resumeContents, parent, download);
            }
        } else {
            // Play non-DRM contents
            launchDownloadPlayer(
                    parent, download.contentId, resumeContents, download.getFullPath());
        }
    }

    /**
     * Play DRM contents after publishing a session
     *
     * @param resumeContents resumed content
     * @param parent activity
     * @param download download content
     */
    private void playDrmContents(
            final ResumeContentsEntity resumeContents,
            final Activity parent,
            final DownloadContentEntity download
    ) {
        // Allow playback according to authentication status
        if (dmmAuthHostService.isLogin()) {
            dmmAuthHostService.sessionPublish(new SessionPublishListener() {
                @Override
                public void onCompleteSession(SessionID sessionID) {
                    // Do not launch the player if the activity is finishing
                    if (parent.isFinishing()) {
                        return;
                    }

                    // Play the contents
                    launchDownloadPlayer(
                            parent, download.contentId, resumeContents, download.getFullPath());
                }
                @Override
                public void onFailedSession(HttpError httpError) {
                    // Error code 10000 is shown as a network error. Every other session failure
                    // asks the user to log in again.
                    if(httpError.getErrorCode() == 10000) {
                        mToastUtil.showToast(R.string.error_network_message);
                    } else {
                        mToastUtil.showToast(R.string.mylibrary_relogin);
                    }
                }
                @Override
                public void onCancelSessions(SessionEventCancelReason sessionEventCancelReason) {
                    mToastUtil.showToast(R.string.mylibrary_relogin);
                }
            });
        } else {
            mToastUtil.showToast(R.string.mylibrary_relogin);
        }
    }

    private void launchDownloadPlayer(
            final Activity activity,
            final String contentId,
            final ResumeContentsEntity resumeContents,
            final String fullPath) {
        // An empty shop becomes null, and then the flag passed below is null too. Otherwise the
        // flag is true unless the shop starts with "g". For example, "gx" gives false and "vx"
        // gives true.
        final String shop = TextUtils.isEmpty(resumeContents.getShop()) ? null : resumeContents.getShop();

        DownloadPlayerActivity.startActivity(
                activity,
                Uri.fromFile(new File(fullPath)),
                resumeContents.getTitle(),
                resumeContents.getProductId(),
                Integer.parseInt(resumeContents.getBitrate()),
                resumeContents.getPartNo(),
                shop,
                (shop != null) ? !shop.startsWith("g") : null,
                contentId
        );
    }

    /**
     * @param download DownloadContentsEntity
     * @return Authentication status
     */
    public String getLicense(DownloadContentEntity download) {
        // Only names ending in FILE_DRM are inspected. The empty string returned here makes
        // playDownloadContents play the file without any license check.
        if (!download.fileName.endsWith(FILE_DRM)) {
            return "";
        }
        String fileName = download.dirPath + "/" + download.fileName;
        WsdMetadata metas = WsdcfPackage.extractor().readMetadataOrNull(fileName);
        WsdConstraints constraints = WsdTerminalStorage.getRightsStore(getContext())
                .getConstraintsOrNull(metas, false);
        // Any non-empty result marks the file as DRM content for playDownloadContents. The first
        // value means the rights store holds constraints for this file's metadata. The second
        // means it holds none.
        return constraints != null ? "認証済" : "認証前";
    }

    /**
     * Whether the license is valid or not
     *
     * @param download DownloadContentsEntity
     * @param now Current date and time
     * @return true:Expired contents
     */
    private boolean isLicenseExpire(DownloadContentEntity download, String now) {
        // A file without the DRM ending never counts as expired.
        if (!download.fileName.endsWith(FILE_DRM)) {
            return false;
        }
        String fileName = download.dirPath + "/" + download.fileName;
        WsdMetadata metas = WsdcfPackage.extractor().readMetadataOrNull(fileName);
        boolean isExpire = false;

        WsdTerminalStorage.WsdRightsStore store = WsdTerminalStorage.getRightsStore(getContext());
        WsdConstraints constraints = store.getConstraintsOrNull(metas, false);
        // Missing constraints count as expired, just like constraints outside their term. In both
        // cases the stored rights for this metadata are removed before true is returned.
        if (constraints == null) {
            store.removeRights(metas);
            isExpire = true;
        } else {
            if (!TimeUtil.isValidPeriod(now,
                    constraints.term.start,
                    constraints.term.end)) {
                store.removeRights(metas);
                isExpire = true;
            }
        }
        return isExpire;
    }

    /**
     * Get instance of DownloadedListFragment
     *
     * @return fragment
     */
    public static DownloadedListFragment newInstance() {
        return new DownloadedListFragment();
    }
}

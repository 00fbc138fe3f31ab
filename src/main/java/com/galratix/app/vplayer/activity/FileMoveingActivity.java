/*
 * Moves the videos chosen on an earlier screen into a storage folder that the user picks from a
 * list. The selected entries arrive as a serializable list under INTENT_KEY_CHECKED, and the
 * folders come from MyLibraryUtil.getStorageAllFolder. Tapping a folder shows a progress dialog
 * that cannot be cancelled and runs the move on a new thread. A Handler then reports success or
 * failure as a toast, and the screen closes.
 */
package com.galratix.app.vplayer.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.Toast;

import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.base.BaseActivity;
import com.galratix.app.vplayer.adapter.FolderManageAdapter;
import com.galratix.app.vplayer.parts.TitleView;
import com.galratix.app.vplayer.utility.MyLibraryUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileMoveingActivity extends BaseActivity implements AdapterView.OnItemClickListener
{
    /**
     * Extra key under which the caller puts an ArrayList of DownloadContentEntity; the cast in
     * initValues expects exactly that type.
     */
    public static final String INTENT_KEY_CHECKED = "checkedItems";

    /** 選択された動画リスト */
    private ArrayList<DownloadContentEntity> mCheckedItems;
    /** 操作対象のリスト */
    private List<File> mListDir;
    /**
     * Replaced on every folder tap; the move thread dismisses it once moveFile returns.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Created once in initValues; the move thread reuses it.
     */
    private MyLibraryUtil mMyLibUtility;

    /** ファイル移動時に、Toastを利用して、メッセージ表示を行う */
    private Handler mHandler;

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
        // 選択された動画リスト
        mCheckedItems = (ArrayList<DownloadContentEntity>) getIntent().getSerializableExtra(INTENT_KEY_CHECKED);

        mMyLibUtility = new MyLibraryUtil();
        // The folder list is built once here, and positions in the ListView index into this same
        // list in onItemClick.
        mListDir = mMyLibUtility.getStorageAllFolder(getApplicationContext());
    }

    private void initHeader()
    {
        // The Title View.
        TitleView title = (TitleView) this.findViewById(R.id.title);
        title.setTitle(getResources().getString(R.string.mylibrary_file_move_title));
        // - Cancel
        ImageButton cancelBtn = new ImageButton(this.getApplicationContext());
        cancelBtn.setImageResource(R.drawable.btn_dlback_icon);
        cancelBtn.setBackground(null);
        cancelBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        title.addLeftButton(cancelBtn);
    }

    private void initList()
    {
        ListView folderList = (ListView) findViewById(R.id.folderList);

        folderList.setAdapter(new FolderManageAdapter(getApplicationContext(), R.layout.listitem_folder_management, mListDir));

        folderList.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id)
    {
        // The dialog cannot be cancelled, so the user cannot dismiss it or tap again while the
        // move runs.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setTitle(getString(R.string.mylibrary_file_move_dialog_title));
        mProgressDialog.setMessage(getString(R.string.mylibrary_file_move_dialog_message));
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();

        // 別スレッドで実行中
        Runnable run = new Runnable(){
            @Override
            public void run() {
                // ファイル移動
                boolean bResult=mMyLibUtility.moveFile(getApplicationContext(),
                                                       mCheckedItems,
                                                       mListDir.get(position).getAbsolutePath());

                if(mProgressDialog != null) {
                    mProgressDialog.dismiss();
                }

                // The result text travels in Message.obj; the callback calls toString on it to
                // build the toast.
                Message message = new Message();

                if (bResult == true) {
                    message.obj = getString(R.string.mylibrary_file_move_success);
                } else {
                    message.obj = getString(R.string.mylibrary_file_move_error);
                }
                mHandler.sendMessage(message);

                // The activity closes right after posting the message, whether the move succeeded
                // or not.
                finish();
            }
        };

        // The Handler built from this callback is created during the item click on the main
        // thread, so the toast is shown there rather than on the worker. Returning false lets the
        // Handler's own handleMessage run after the callback.
        Handler.Callback callback = new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                Toast.makeText(getApplicationContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show();
                return false;
            }
        } ;

        //handlerの作成時にcallbackを渡す.
        mHandler = new Handler(callback);

        // 別スレッドを作成して起動.
        Thread thread = new Thread(run);
        // The thread starts only after mHandler is assigned, so run() always sees the new handler.
        // Every tap creates a fresh dialog, handler and thread.
        thread.start ();
    }

}

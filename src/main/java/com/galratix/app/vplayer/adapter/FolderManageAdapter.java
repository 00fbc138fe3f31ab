/*
 * Shows folders as list rows, each with a display name and its path. The internal and external
 * storage root paths are resolved once in the constructor. In getView, each item's absolute path
 * is compared with them as an exact string, and a match gets a fixed label instead of the folder
 * name. Rows are recycled through a ViewHolder kept in the view tag.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.StorageUtil;

import java.io.File;
import java.util.List;

public class FolderManageAdapter extends ArrayAdapter<File> {

    /**
     * Compared with each item's getAbsolutePath result, so a root is recognised only when the two
     * strings are identical.
     */
    private final String mInternalRootDirName;

    private final String mExternalRootDirName;

    public FolderManageAdapter(Context context
            , int textViewResourceId
            , List<File> objects) {

        super(context, textViewResourceId, objects);
        mExternalRootDirName = StorageUtil.getExternalStoragePath(context);
        mInternalRootDirName = StorageUtil.getInternalStoragePath(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        View view = convertView;

        // A new row is inflated and its two text views are cached in the tag; later calls for
        // recycled rows reuse them.
        if (view == null) {

            LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.listitem_folder_management, null);

            TextView folderName = (TextView) view.findViewById(R.id.folderName);
            TextView folderPath = (TextView) view.findViewById(R.id.folderPath);

            holder = new ViewHolder();
            holder.folderName = folderName;
            holder.folderPath = folderPath;

            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();
        }

        File folderInfo = getItem(position);

        // Storage root folders get a fixed display name
        String parentFolderName;
        // The internal root is checked first, so if both roots resolved to the same path the
        // internal label would win.
        if (folderInfo.getAbsolutePath().equals(mInternalRootDirName)) {
            parentFolderName = "ダウンロード済み";
            holder.folderName.setText(parentFolderName);

        } else if (folderInfo.getAbsolutePath().equals(mExternalRootDirName)) {
            parentFolderName = "ダウンロード済み（SD）";
            holder.folderName.setText(parentFolderName);

        } else {
            holder.folderName.setText(folderInfo.getName());
        }

        // The path line always shows getPath, including for the root rows with fixed labels.
        holder.folderPath.setText(folderInfo.getPath());

        return view;
    }

    private static class ViewHolder {
        private TextView folderName;
        private TextView folderPath;
    }
}

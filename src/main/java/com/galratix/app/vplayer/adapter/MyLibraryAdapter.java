/*
 * Binds each downloaded item to one row of a library list. getView reuses rows through a holder
 * cached in the view's tag, then fills the row in one of two ways. Folder items show only a folder
 * icon and a storage label. Other items also show part, bitrate, license and thumbnail fields. The
 * license text comes from getLicense, which reads the DRM rights store, and the bitrate label
 * depends on isLod. The checkbox is shown and checked from the parent ListView's choice state on
 * every bind.
 */
package com.galratix.app.vplayer.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.ImageLoader;
import com.android.volley.toolbox.NetworkImageView;
import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.download.entity.DownloadContentEntity;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.utility.StorageUtil;

import java.util.ArrayList;
import java.util.Locale;

import jp.co.ixnerex.drm.android.pub.WsdMetadata;
import jp.co.ixnerex.drm.android.pub.WsdTerminalStorage;
import jp.co.ixnerex.drm.android.pub.WsdcfPackage;

public class MyLibraryAdapter extends ArrayAdapter<DownloadContentEntity> {

    /**
     * Filled with item.part through String.format, so part 2 gives the same prefix followed by
     * "2".
     */
    private static final String PART_FORMAT = "本編%d";

    /**
     * The numeric format takes item.bitrate, and the %s format takes item.qualityName; getView
     * picks one per row.
     */
    private static final String BITRATE_FORMAT = "画質：%dkbps";
    private static final String BITRATE_FORMAT_ADULT = "画質：%s";
    private static final String LICENSE_FORMAT = "ライセンス：%s";
    /**
     * A file name ending in this suffix is the only case where getLicense consults the rights
     * store.
     */
    private static final String FILE_DRM = "wsdcf";
    /**
     * A row whose fileType equals this value is drawn as a folder, without part, bitrate or
     * license fields.
     */
    public final static String IS_FOLDER = "folder";

    private final LayoutInflater mInflater;
    private final Context context;
    private final int resource;
    private final ImageLoader mImageLoader;
    /**
     * Resolved once at construction and matched as prefixes of each item's dirPath to choose the
     * storage label.
     */
    private final String interStorage;
    private final String extrnStorage;

    public MyLibraryAdapter(Context context, int resource,
                            ArrayList<DownloadContentEntity> objects, ImageLoader imageLoader) {
        super(context, resource, objects);
        mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;
        this.resource = resource;
        mImageLoader = imageLoader;
        interStorage = StorageUtil.getInternalStoragePath(context);
        extrnStorage = StorageUtil.getExternalStoragePath(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Declared inside getView, so the tag cast below only works for views this method inflated
        // and tagged itself.
        class ViewHolder {
            private TextView title;
            private TextView part;
            private TextView bitrate;
            private TextView license;
            private TextView storage;
            private NetworkImageView image;
            private ImageView iconImage;
            private CheckBox checkbox;
        }

        ViewHolder holder;

        // A null convertView means a fresh row: inflate it, look up every child once and cache
        // them in the tag so recycled rows skip findViewById.
        if (convertView == null) {
            convertView = mInflater.inflate(resource, null);
            final TextView title =
                    (TextView) convertView.findViewById(R.id.mylibListItemTxtTitle);
            final TextView part =
                    (TextView) convertView.findViewById(R.id.mylibListItemPart);
            final TextView bitrate =
                    (TextView) convertView.findViewById(R.id.mylibListItemBitrate);
            final TextView license =
                    (TextView) convertView.findViewById(R.id.mylibListItemLicense);
            final TextView storage =
                    (TextView) convertView.findViewById(R.id.mylibListItemStorage);
            final NetworkImageView image =
                    (NetworkImageView) convertView.findViewById(R.id.mylistItemImage);
            // A NetworkImageView that fails to load shows this drawable instead of staying blank.
            image.setErrorImageResId(R.drawable.noimage);
            final ImageView iconImage =
                    (ImageView) convertView.findViewById(R.id.mylistItemFolderImage);
            final CheckBox checkbox =
                    (CheckBox) convertView.findViewById(R.id.mylibListItemCheckBox);

            holder = new ViewHolder();
            holder.title = title;
            holder.part = part;
            holder.bitrate = bitrate;
            holder.license = license;
            holder.storage = storage;
            holder.image = image;
            holder.iconImage = iconImage;
            holder.checkbox = checkbox;

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DownloadContentEntity item = getItem(position);

        holder.title.setText(item.title);

        SpannableStringBuilder builder = new SpannableStringBuilder();
        // The text is copied into a builder so an icon span can be put in front of it without
        // changing item.title.
        builder.append(holder.title.getText());
        // タイトルフォーマットを行う。
        if (item.bitrate >= 4000) {
            builder.insert(0, " ");
            // The inserted space is a placeholder that the ImageSpan draws over. For example,
            // title "ABC" at bitrate 6000 becomes " ABC" with the HD icon on index 0, while
            // bitrate 3999 leaves the text unchanged.
            builder.setSpan(new ImageSpan(getContext(), R.drawable.layeared_ic_hd, ImageSpan.ALIGN_BOTTOM), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder.title.setText(builder);

        // Folder rows hide the detail fields, because views are recycled and a previous file row
        // may have left them visible.
        if (item.fileType.equals(IS_FOLDER)) {
            holder.image.setVisibility(View.GONE);
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.part.setVisibility(View.GONE);
            holder.bitrate.setVisibility(View.GONE);
            holder.license.setVisibility(View.GONE);
            // The internal root is tested first, so a path that starts with both roots is labelled
            // internal. A path that starts with neither keeps whatever label the recycled view
            // already had.
            if (item.dirPath.startsWith(interStorage)) {
                holder.storage.setText(R.string.internal_storage);
            } else if (item.dirPath.startsWith(extrnStorage)) {
                holder.storage.setText(R.string.external_storage);
            }
            if (item.thumbnailUrl != null) {
                // Only a URL with a host, such as an http or https address, switches the folder
                // row from its icon to a network thumbnail. Hostless or null values keep the
                // folder icon.
                if (Uri.parse(item.thumbnailUrl).getHost() != null) {
                    // サムネイル画像がネットワーク上に存在する場合
                    holder.image.setVisibility(View.VISIBLE);
                    holder.iconImage.setVisibility(View.GONE);
                    holder.image.setImageUrl(item.thumbnailUrl, mImageLoader);
                }
            }
        } else {
            // A recycled folder row has these fields GONE, so a file row turns them back on before
            // filling them.
            if (holder.part.getVisibility() == View.GONE) {
                holder.part.setVisibility(View.VISIBLE);
                holder.bitrate.setVisibility(View.VISIBLE);
                holder.license.setVisibility(View.VISIBLE);
            }
            // 本編設定。
            holder.part.setText(String.format(PART_FORMAT, item.part));

            // 画質。
            if (item.qualityName != null && !isLod(item.shopName)) {
                // The quality name is used only when it is present and isLod rejects the shop.
                // Otherwise the number is shown, so bitrate 1500 fills the numeric format with
                // 1500.
                holder.bitrate.setText(String.format(Locale.JAPAN, BITRATE_FORMAT_ADULT, item.qualityName));
            } else {
                holder.bitrate.setText(String.format(Locale.JAPAN, BITRATE_FORMAT, item.bitrate));
            }

            // ライセンス。
            String license = getLicense(item);
            // An empty license string, which getLicense returns for files without the DRM suffix,
            // hides the license field entirely.
            if (DmmCommonUtil.isEmpty(license)) {
                holder.license.setVisibility(View.GONE);
            } else {
                holder.license.setVisibility(View.VISIBLE);
                holder.license.setText(String.format(LICENSE_FORMAT, license));
            }

            // ストレージ。
            if (item.dirPath.startsWith(interStorage)) {
                holder.storage.setText(R.string.internal_storage);
            } else if (item.dirPath.startsWith(extrnStorage)) {
                holder.storage.setText(R.string.external_storage);
            }

            // サムネイル画像。
            holder.image.setVisibility(View.VISIBLE);
            holder.iconImage.setVisibility(View.GONE);
            // Passing null clears any image left by the recycled row, so the error drawable or an
            // empty view appears rather than another item's thumbnail.
            if (item.thumbnailUrl != null && Uri.parse(item.thumbnailUrl).getHost() != null) {
                holder.image.setImageUrl(item.thumbnailUrl, mImageLoader);
            } else {
                holder.image.setImageUrl(null, mImageLoader);
            }
        }

        // 複数選択モードの場合のみチェックボックスを表示する。
        ListView listView = (ListView) parent;
        // The parent is cast to ListView, so this adapter is only usable inside a ListView. The
        // checkbox appears only in multiple-choice mode.
        if (listView.getChoiceMode() != ListView.CHOICE_MODE_MULTIPLE) {
            holder.checkbox.setVisibility(View.GONE);
        } else {
            holder.checkbox.setVisibility(View.VISIBLE);
        }
        // The checked state is read back from the ListView on every bind, so a recycled row never
        // keeps a previous position's check.
        holder.checkbox.setChecked(listView.isItemChecked(position));

        return convertView;
    }

    /**
     * WSDCFのライセンス状態を返す。
     */
    public String getLicense(DownloadContentEntity content) {
        // Files without the DRM suffix return an empty string, which getView treats as "no license
        // field".
        if (!content.fileName.endsWith(FILE_DRM)) {
            return "";
        }

        // The metadata is read from dirPath joined to fileName with a slash. Stored constraints
        // for that metadata in the device rights store yield "認証済", and no constraints yield
        // "認証前".
        WsdMetadata metadata = WsdcfPackage.extractor().readMetadataOrNull(content.dirPath + "/" + content.fileName);
        if (WsdTerminalStorage.getRightsStore(context).getConstraintsOrNull(metadata, false) != null) {
            return "認証済";
        }

        return "認証前";
    }

    /**
     * Returns true only when shopName equals one of five fixed names. Rows for those shops always
     * show the numeric bitrate, even when a quality name exists.
     */
    public boolean isLod(String shopName) {
        return shopName.equals("gakb48") || shopName.equals("gske48") || shopName.equals("ghkt48") || shopName.equals("gnmb48") || shopName.equals("gngt48");
    }
}

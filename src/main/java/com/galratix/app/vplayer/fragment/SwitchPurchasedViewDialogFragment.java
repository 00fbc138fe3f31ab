/*
 * Shows a dialog where the user picks list or grid layout for the purchased list, then stores the
 * choice and refreshes the screen that opened it. The static show method creates the fragment.
 * onCreateDialog inflates the layout, wires two mutually exclusive toggle buttons and an OK
 * button, and preselects the stored style. Pressing OK writes the style through
 * PurchasedViewStyle, asks a SettingPreferenceActivity host or a PurchasedFragment parent to
 * re-render, sends an analytics event and dismisses the dialog.
 */
package com.galratix.app.vplayer.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.preference.SettingPreferenceActivity;
import com.galratix.app.vplayer.fragment.purchased.PurchasedFragment;
import com.galratix.app.vplayer.utility.FirebaseUtil;
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle;
import com.galratix.app.vplayer.utility.preference.PurchasedViewStyle.ViewStyleEnum;

/**
 * @brief 購入済一覧の表示方法を変更するダイアログ
 */
public class SwitchPurchasedViewDialogFragment extends DialogFragment {

    public static void show(FragmentManager fragmentManager) {
        // Showing a DialogFragment commits a fragment transaction, and that throws once the
        // manager has saved its state, so the request is dropped in that case.
        if (!fragmentManager.isStateSaved()) {
            new SwitchPurchasedViewDialogFragment().show(fragmentManager, "SwitchPurchasedViewDialogFragment");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext(), R.style.switch_purchased_view_dialog);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        final View customLayout = inflater.inflate(R.layout.fragment_switch_purchased_view, null);

        alertDialog.setView(customLayout);

        // When opened from the purchased list, back presses and outside taps can't dismiss the
        // dialog, so the user leaves it through OK, which stores a style.
        if(getParentFragment() instanceof PurchasedFragment) {
            setCancelable(false);
        }

        final Button listButton = (Button) customLayout.findViewById(R.id.dialog_switch_purchased_view_button_list);
        final Button gridButton = (Button) customLayout.findViewById(R.id.dialog_switch_purchased_view_button_grid);

        Dialog dialog = alertDialog.create();
        // The transparent window background removes the default dialog background, so only what
        // the inflated layout draws is visible.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        listButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a button that is already selected does nothing. Otherwise the tapped
                // button takes the selection from the other one and swaps the preview image, so at
                // most one of the two is selected.
                if (!v.isSelected()) {
                    v.setSelected(true);
                    gridButton.setSelected(false);
                    ((ImageView) customLayout.findViewById(R.id.img_purchased_view)).setImageResource(R.drawable.img_listview);
                }
            }
        });

        gridButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isSelected()) {
                    v.setSelected(true);
                    listButton.setSelected(false);
                    ((ImageView) customLayout.findViewById(R.id.img_purchased_view)).setImageResource(R.drawable.img_glidview);
                }
            }
        });

        Button cancelButton = (Button) customLayout.findViewById(R.id.dialog_switch_purchased_view_button_ok);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The style is read from the list button alone: LIST when it is selected, GRID in
                // every other case.
                ViewStyleEnum vse = ViewStyleEnum.LIST;
                if (listButton.isSelected()) {
                    PurchasedViewStyle.setPurchasedViewStyle(getContext(), ViewStyleEnum.LIST);
                } else {
                    vse = ViewStyleEnum.GRID;
                    PurchasedViewStyle.setPurchasedViewStyle(getContext(), ViewStyleEnum.GRID);
                }

                //Analytics
                Bundle bundle = new Bundle();
                bundle.putString(getString(R.string.parameter_type), vse == ViewStyleEnum.LIST ? getString(R.string.view_mode_list) : getString(R.string.view_mode_grid));

                // The host activity is checked before the parent fragment. With neither host, the
                // style is still saved and the event sent, but no screen refreshes and no source
                // parameter is added.
                if (getContext() instanceof SettingPreferenceActivity) {
                    bundle.putString(getString(R.string.parameter_from), getString(R.string.screen_setting));
                    ((SettingPreferenceActivity) getContext()).initPurchasedListStyle();

                } else if (getParentFragment() instanceof PurchasedFragment) {
                    bundle.putString(getString(R.string.parameter_from), getString(R.string.screen_purchased));
                    ((PurchasedFragment) getParentFragment()).changePurchasedListViewType(vse);
                }

                FirebaseUtil.sendEvent(getContext(), getString(R.string.purchased_list_view_type), bundle);

                dialog.dismiss();
            }
        });

        // callOnClick runs the listeners set above, so the stored style drives both the button
        // selection and the preview image. This must come after the listeners are attached.
        if (PurchasedViewStyle.getPurchasedViewStyle(getContext()) == ViewStyleEnum.LIST) {
            listButton.callOnClick();

        } else {
            gridButton.callOnClick();
        }

        return dialog;
    }
}

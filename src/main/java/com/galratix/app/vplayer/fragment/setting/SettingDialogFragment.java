/*
 * Shows a full-screen dialog that cannot be cancelled and asks for either a first-view choice or a
 * push-notification choice, picked by a boolean stored in the fragment arguments. The static show
 * method uses a static flag to avoid stacking a second dialog, and onDismiss clears that flag.
 * onCreateDialog inflates one of two layouts and adds its RefineSection to refineSections. On
 * dismissal, each section's selected string is appended to result and passed to the host activity,
 * if that activity implements the listener set in onAttach and cleared in onDetach.
 */
package com.galratix.app.vplayer.fragment.setting;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.parts.refine.RefineSection;

import java.util.ArrayList;
import java.util.List;

public class SettingDialogFragment extends DialogFragment {
    /**
     * Shared by every instance: set once a show is committed, and reset in onDismiss unless the
     * activity is changing configuration, so a show call while a dialog is up returns without
     * doing anything.
     */
    private static boolean IS_SHOW = false;
    private static final String ARG_IS_FIRST_SETTING = "isFirstSetting";

    /**
     * Filled in onCreateDialog with one section per dialog; onDismiss reads them in list order
     * into result.
     */
    public List<RefineSection> refineSections;
    public List<String> result;

    public boolean isFirstSetting;

    public SettingDialogListener listener;


    /**
     * The flag goes into the arguments rather than a field because the arguments survive fragment
     * recreation; the list fields do not, which is why onCreateDialog recreates refineSections
     * when it is null.
     */
    public static void show(@NonNull FragmentManager fragmentManager, boolean isFirstSetting) {
        if (IS_SHOW) {
            return;
        }

        SettingDialogFragment dialogFragment = new SettingDialogFragment();
        dialogFragment.refineSections = new ArrayList<>();
        dialogFragment.result = new ArrayList<>();
        Bundle args = new Bundle();
        args.putBoolean(ARG_IS_FIRST_SETTING, isFirstSetting);
        dialogFragment.setArguments(args);

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, null);
        // This allows the add even after the host has saved its state, at the risk of that
        // transaction not being restored.
        transaction.commitAllowingStateLoss();
        IS_SHOW = true;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // A title-less, full-screen window with a transparent background, so only the inflated
        // layout's own drawing is visible.
        Dialog dialog = new Dialog(this.getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        LayoutInflater layoutInflater = this.getActivity().getLayoutInflater();
        View view = null;
        // Without arguments, the field keeps its current value, which is false on a new instance.
        if (getArguments() != null) {
            isFirstSetting = getArguments().getBoolean(ARG_IS_FIRST_SETTING);
        }

        if (isFirstSetting) {
            view = layoutInflater.inflate(R.layout.activity_setting_first_view_dialog, null, false);
            RefineSection section = view.findViewById(R.id.setting_first_view_section);
            if (refineSections == null) {
                refineSections = new ArrayList<>();
            }
            refineSections.add(section);

            ArrayList<String> stringList = new ArrayList<>();
            stringList.add(getString(R.string.setting_dialog_first_view_free));
            stringList.add(getString(R.string.setting_dialog_first_view_store));
            stringList.add(getString(R.string.setting_dialog_first_view_purchase));
            stringList.add(getString(R.string.setting_dialog_first_view_my_library));
            stringList.add(getString(R.string.setting_dialog_first_view_monthly));
            // Labels are added in a fixed order, so index 3 selected below is the fourth label,
            // the my-library string.
            section.showWithButtonCount(stringList, 3);
            section.selectButtonAt(3, R.color.topNaviTextOn);
        } else {
            // Two labels, allow then deny; unlike the first-view branch, no button is preselected
            // here.
            view = layoutInflater.inflate(R.layout.activity_setting_push_dialog, null, false);
            RefineSection section = view.findViewById(R.id.setting_push_section);
            ArrayList<String> stringList = new ArrayList<>();
            stringList.add(getString(R.string.setting_push_dialog_allow));
            stringList.add(getString(R.string.setting_push_dialog_deny));

            if (refineSections == null) {
                refineSections = new ArrayList<>();
            }
            refineSections.add(section);
            section.showWithButtonCount(stringList, 2);
        }

        dialog.setContentView(view);
        // The button only dismisses; the selections are gathered in onDismiss. Because
        // setCancelable(false) blocks back presses and outside touches, the dialog relies on the
        // button for dismissal.
        dialog.findViewById(R.id.positive_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        setCancelable(false);

        return dialog;

    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface gets no callback, but dismissal still
        // resets IS_SHOW.
        if (context instanceof SettingDialogListener) {
            listener = (SettingDialogListener) context;
        }
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The dialog is recreated along with the activity, so nothing is reported or cleared yet.
        if (getActivity() != null && getActivity().isChangingConfigurations()) {
            return;
        }
        IS_SHOW = false;

        // The result list is appended to, not cleared; for example, the first-view dialog yields a
        // one-element list with its selected label.
        if (listener != null) {
            if (result == null) {
                result = new ArrayList<>();
            }
            for (RefineSection section : refineSections) {
                result.add(section.selectedItemString);
            }

            listener.onDismiss(isFirstSetting, result);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropping the listener here prevents a later dismissal from calling back into an activity
        // the fragment has left.
        listener = null;
    }

    public interface SettingDialogListener {
        public void onDismiss(boolean isFirstSetting, List<String> result);

    }

}

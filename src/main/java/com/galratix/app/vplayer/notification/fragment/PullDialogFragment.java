/*
 * Lists the notifications passed to show() in an alert dialog, and when its close button is tapped
 * decides whether the user may go on. Two view models drive that choice. A successful sign-in
 * starts the relief check, and the relief check's CSAM info either dismisses the dialog or ends in
 * finishRestricted. Errors from either view model also end there. The arguments hold a snapshot of
 * the CSAM flags taken in show(), while the relief check reads fresh info.
 */
package com.galratix.app.vplayer.notification.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.galratix.app.digital.api.data.CSAMInfo;
import com.galratix.app.digital.api.data.FetchCSAMInfoResult;
import com.galratix.app.digital.databinding.DialogPullNotificationBinding;
import com.galratix.app.digital.databinding.ListitemPullNotificationBinding;
import com.galratix.app.util2.ToastUtil;
import com.galratix.app.vplayer.R;
import com.galratix.app.vplayer.activity.CSAMViewModel;
import com.galratix.app.vplayer.activity.CSAMViewModelFactory;
import com.galratix.app.vplayer.activity.LoginViewModel;
import com.galratix.app.vplayer.activity.LoginViewModelFactory;
import com.galratix.app.vplayer.notification.connection.PullNotificationEntity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Dialog listing the unread pull notifications (お知らせ) on start. MainActivity leaves the CSAM tab
 * choice to this dialog: on close, a user of a CSAM country signs in and gets the relief check
 * first, and one who stays restricted is told so and sent on through
 * {@link PullDialogFragmentDismissListener#dismissWithoutTransition()}.
 */
public class PullDialogFragment extends DialogFragment {

    public static final String TAG = "PullDialogFragment";

    /**
     * Argument keys for the notification list and for the two CSAM flags read in onClose.
     */
    private static final String ARG_LIST = "arg_pull_notification_list";
    private static final String ARG_CSAM_COUNTRY = "arg_csam_country";
    private static final String ARG_CSAM_REMEDIED = "arg_csam_ban_remedied_user";

    public interface PullDialogFragmentDismissListener {
        void dismissWithoutTransition();
    }

    /**
     * Package-visible so PullDialogFragment_MembersInjector, in this package, can set these
     * fields; they are filled in onAttach.
     */
    @Inject
    LoginViewModelFactory loginViewModelFactory;
    @Inject
    CSAMViewModelFactory csamViewModelFactory;

    private LoginViewModel loginViewModel;
    private CSAMViewModel csamViewModel;

    public static void show(@NonNull FragmentManager fragmentManager, List<PullNotificationEntity> list, CSAMInfo csamInfo) {
        Bundle args = new Bundle();
        // Copied into an ArrayList so the Bundle gets a Serializable value. A null csamInfo stores
        // both flags as false, and closing then just dismisses.
        args.putSerializable(ARG_LIST, new ArrayList<>(list));
        args.putBoolean(ARG_CSAM_COUNTRY, csamInfo != null && csamInfo.isCSAMCountry());
        args.putBoolean(ARG_CSAM_REMEDIED, csamInfo != null && csamInfo.isCSAMBanRemediedUser());
        PullDialogFragment fragment = new PullDialogFragment();
        fragment.setArguments(args);
        fragment.show(fragmentManager, TAG);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        // Injected before super.onAttach, so both factories are set before onCreate builds the
        // view models.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back and outside taps cannot dismiss the dialog; only the close button's flow or
        // finishRestricted ends it.
        setCancelable(false);
        loginViewModel = new ViewModelProvider(this, loginViewModelFactory).get(LoginViewModel.class);
        csamViewModel = new ViewModelProvider(this, csamViewModelFactory).get(CSAMViewModel.class);

        // A successful sign-in goes straight on to the relief check; a failed one counts as
        // restricted.
        loginViewModel.getLoginResultLiveData().observe(this, result -> {
            if (result) {
                csamViewModel.fetchCSAMRelief();
            } else {
                finishRestricted();
            }
        });
        loginViewModel.getErrorLiveData().observe(this, requireActivity(), throwable -> {
            finishRestricted();
            return true;
        });
        // On success, a user in a CSAM country who is not yet remedied is restricted and anyone
        // else goes on. Any other result starts a sign-in, and that sign-in's success fetches the
        // relief again.
        csamViewModel.getFetchCSAMInfoResultLiveData().observe(this, result -> {
            if (result instanceof FetchCSAMInfoResult.Success) {
                CSAMInfo info = ((FetchCSAMInfoResult.Success) result).getData();
                if (info.isCSAMCountry() && !info.isCSAMBanRemediedUser()) {
                    finishRestricted();
                } else {
                    dismissAllowingStateLoss();
                }
            } else {
                loginViewModel.login();
            }
        });
        csamViewModel.getErrorLiveData().observe(this, requireActivity(), throwable -> {
            finishRestricted();
            return true;
        });
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        List<PullNotificationEntity> list = (List<PullNotificationEntity>) requireArguments().getSerializable(ARG_LIST);
        DialogPullNotificationBinding binding = DialogPullNotificationBinding.inflate(getLayoutInflater());
        // Layout id 0 is never used, because getView inflates or rebinds its own item view.
        binding.dialogPullList.setAdapter(new ArrayAdapter<PullNotificationEntity>(requireContext(), 0, list) {
            @NonNull
            @Override
            public View getView(int position, View convertView, @NonNull ViewGroup parent) {
                ListitemPullNotificationBinding item = convertView == null
                        ? ListitemPullNotificationBinding.inflate(getLayoutInflater(), parent, false)
                        : ListitemPullNotificationBinding.bind(convertView);
                PullNotificationEntity entity = getItem(position);
                // Shows the date first, then one space, then the title.
                item.listitemTitle.setText(entity.expressionDate + " " + entity.title);
                item.listitemText.setText(entity.text);
                return item.getRoot();
            }
        });
        // No click listener is set here. The button exists only once the dialog is shown, and the
        // show listener below attaches onClose to it.
        AlertDialog dialog = new AlertDialog.Builder(requireContext())
                .setTitle(R.string.pull_notification_title)
                .setView(binding.getRoot())
                .setPositiveButton(R.string.pull_notification_close, null)
                .create();
        // The button keeps the dialog up while a sign-in or relief check decides where to go.
        dialog.setOnShowListener(d -> dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> onClose()));
        return dialog;
    }

    /**
     * A user outside a CSAM country is dismissed at once. A CSAM user who is not signed in starts
     * login, and the observers take over from there. A signed-in user whose snapshot says not
     * remedied gets a relief check, while one already remedied is dismissed.
     */
    private void onClose() {
        Bundle args = requireArguments();
        if (!args.getBoolean(ARG_CSAM_COUNTRY)) {
            dismissAllowingStateLoss();
        } else if (!loginViewModel.isLogin()) {
            loginViewModel.login();
        } else if (!args.getBoolean(ARG_CSAM_REMEDIED)) {
            csamViewModel.fetchCSAMRelief();
        } else {
            dismissAllowingStateLoss();
        }
    }

    private void finishRestricted() {
        // Observers can fire after the dialog has been removed, and requireContext would throw
        // then.
        if (!isAdded()) {
            return;
        }
        new ToastUtil(requireContext()).showToast(R.string.error_foreign_access);
        // The activity hears of the restriction only when it implements the listener; the dialog
        // is dismissed either way.
        if (getActivity() instanceof PullDialogFragmentDismissListener) {
            ((PullDialogFragmentDismissListener) getActivity()).dismissWithoutTransition();
        }
        dismissAllowingStateLoss();
    }
}

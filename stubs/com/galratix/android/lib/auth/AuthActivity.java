// Stand-in for the maker's sign-in SDK: its login and registration screen. A person enters a user
// id and signs in with it; Back cancels.
package com.galratix.android.lib.auth;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.galratix.android.lib.auth.listener.TokenEventCancelReason;
import com.galratix.android.lib.auth.listener.TokenEventListener;
import com.galratix.android.lib.auth.model.HttpError;

public class AuthActivity extends AppCompatActivity {

    static final String EXTRA_REGISTER = "register";

    private AuthenticationListener listener;
    private EditText userIdText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listener = DMMAuthSDK.takePendingListener();

        userIdText = new EditText(this);
        userIdText.setHint("ユーザーID");
        userIdText.setSingleLine(true);
        Button signIn = new Button(this);
        signIn.setText(getIntent().getBooleanExtra(EXTRA_REGISTER, false) ? "登録" : "ログイン");
        signIn.setOnClickListener(v -> signIn());

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(userIdText);
        layout.addView(signIn);
        setContentView(layout);
    }

    private void signIn() {
        String userId = userIdText.getText().toString().trim();
        if (userId.isEmpty()) {
            userIdText.setError("ユーザーIDを入力してください");
            return;
        }
        DMMAuthSDK sdk = new DMMAuthSDK(this);
        sdk.issueAccessToken(sdk.issueAuthCode(userId), new TokenEventListener() {
            @Override
            public void onStartPublishToken() {
            }

            @Override
            public void onCompleteLogin(String accessToken) {
                if (listener != null) {
                    listener.onSuccess(accessToken);
                }
            }

            @Override
            public void onFailedLogin(HttpError error) {
                if (listener != null) {
                    listener.onFailure(error);
                }
            }

            @Override
            public void onCancelLogin(TokenEventCancelReason reason) {
                if (listener != null) {
                    listener.onCancel(reason);
                }
            }
        });
        listener = null;
        finish();
    }

    @Override
    public void onBackPressed() {
        if (listener != null) {
            listener.onCancel(TokenEventCancelReason.USER_OPERATION);
            listener = null;
        }
        super.onBackPressed();
    }
}

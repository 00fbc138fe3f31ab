/*
 * A keypad view for entering a four-digit passcode. The constructor inflates the layout and
 * attaches a listener to each of the ten digit buttons and the delete button. Each press changes
 * the passcode string, then redraws the four dot indicators and the delete button's label. When
 * the fourth digit is entered the callback receives the code, and pressing delete with nothing
 * entered asks the callback to cancel. The owner clears entry through resetPasscode or
 * resetPasscodeWithAnimation.
 */
package com.galratix.app.parts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galratix.app.common.R;
import com.galratix.app.passcode2.PassCodeCallBack;
import com.galratix.app.common.DmmCommonUtil;

/*
    PassCodeの入力画面
 */

/**
 * PassCodeViewを表示します。
 */
public class PassCodeView extends RelativeLayout {
    /**
     * Digit presses are ignored once this many digits are entered. refreshInputArea only has cases
     * for lengths 0 to 4, so changing this needs matching changes there and in the layout.
     */
    private static final int PASSCODE_LENTGH = 4;

    /**
     * 入力済みのパスコ－ド
     */
    private String passcode = "";

    /**
     * passcodeTextView
     * passcodeを入力するため画面のメッセージテキストを表示する
     */
    private TextView passcodeTextView;

    /**
     * コールバック
     */
    private PassCodeCallBack callback = null;

    public PassCodeView(Context context) {
        this(context, null);
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.setBackgroundColor(getResources().getColor(R.color.gray_303030));

        // レイアウトファイルからViewを読み込む
        inflate(context, R.layout.passcode_view, this);

        // An id's position in this array is the index given to generateNumBtnClickListener.
        // Positions 0 to 8 are buttons 1 to 9, position 9 is button 0 and position 10 is delete,
        // so this order decides which digit each button types.
        int[] idArray = new int[] {
                R.id.passcodeViewBtn1
                , R.id.passcodeViewBtn2
                , R.id.passcodeViewBtn3
                , R.id.passcodeViewBtn4
                , R.id.passcodeViewBtn5
                , R.id.passcodeViewBtn6
                , R.id.passcodeViewBtn7
                , R.id.passcodeViewBtn8
                , R.id.passcodeViewBtn9
                , R.id.passcodeViewBtn0
                , R.id.passcodeViewBtnDelete};
        // The bound 11 matches the array length. If an id is missing from the layout, findViewById
        // returns null and setOnClickListener fails.
        for (int i = 0; i < 11; i++) {
            Button button = (Button) this.findViewById(idArray[i]);
            button.setOnClickListener(generateNumBtnClickListener(i));
        }
        passcodeTextView = (TextView) findViewById(R.id.passcodeTextView);
    }

    /**
     * コールバッククラスのセット
     */
    public void setCallBackClass(PassCodeCallBack callback) {
        this.callback = callback;
    }

    public boolean setMessage(String message) {
        // An empty message, as judged by DmmCommonUtil.isEmpty, is rejected and the current text
        // is kept; the return value tells the caller which happened.
        if (DmmCommonUtil.isEmpty(message)) return false;
        passcodeTextView.setText(message);
        return true;
    }

    /**
     * パスコードのリセット
     */
    public void resetPasscode() {
        this.passcode = "";
        this.refreshInputArea();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Takes each size straight from its spec and ignores what super measured from the
        // children, so the view fills the space it is offered; under an UNSPECIFIED spec that size
        // can be zero.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    /**
     * 数字ボタンのためのリスナーを生成する
     *
     * @param idx ボタンのインデックス
     * @return ボタンのリスナー
     */
    private OnClickListener generateNumBtnClickListener(final int idx) {
        OnClickListener listener = null;
        // Indexes 0 to 9 type digits and 10 deletes. Any other index returns null, but the
        // constructor's loop never passes one.
        if (idx < 10) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Once four digits are entered, further digit presses do nothing until the
                    // code is shortened or reset.
                    if (passcode.length() < PASSCODE_LENTGH) {
                        // Maps index to digit: index 0 types 1, index 8 types 9, and index 9 gives
                        // 10, which becomes 0.
                        int passDigit = idx + 1;
                        if (passDigit >= 10) {
                            passDigit = 0;
                        }

                        passcode += String.valueOf(passDigit);

                        refreshInputArea();
                        refreshCancelBtn();

                        if (passcode.length() == PASSCODE_LENTGH) {
                            // setCallBackClass must have been called by now, or this throws
                            // NullPointerException.
                            callback.onPassCodeInputCompletion(passcode);
                        }
                    }
                }
            };
        } else if (idx == 10) {
            listener = new OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // With digits present, delete removes the last one. With none, the same button
                    // cancels entry, which also needs a callback to have been set.
                    if (passcode.length() > 0) {
                        passcode = passcode.substring(0, (passcode.length() - 1));
                        refreshInputArea();
                        refreshCancelBtn();

                    } else {
                        callback.onCancelPassCodeInput();
                    }
                }
            };
        }
        return listener;
    }

    /**
     * パスワード入力領域を更新する
     */
    private void refreshInputArea() {
        ImageView input1 = (ImageView) this.findViewById(R.id.passcodeViewInput1);
        ImageView input2 = (ImageView) this.findViewById(R.id.passcodeViewInput2);
        ImageView input3 = (ImageView) this.findViewById(R.id.passcodeViewInput3);
        ImageView input4 = (ImageView) this.findViewById(R.id.passcodeViewInput4);

        // Lights one dot per entered digit from the left; for example, length 2 lights the first
        // two dots.
        switch (passcode.length()) {
            case 0:
                input1.setImageResource(R.drawable.ic_dark_inactive);
                input2.setImageResource(R.drawable.ic_dark_inactive);
                input3.setImageResource(R.drawable.ic_dark_inactive);
                input4.setImageResource(R.drawable.ic_dark_inactive);
                break;

            case 1:
                input1.setImageResource(R.drawable.ic_dark_active);
                input2.setImageResource(R.drawable.ic_dark_inactive);
                input3.setImageResource(R.drawable.ic_dark_inactive);
                input4.setImageResource(R.drawable.ic_dark_inactive);
                break;

            case 2:
                input1.setImageResource(R.drawable.ic_dark_active);
                input2.setImageResource(R.drawable.ic_dark_active);
                input3.setImageResource(R.drawable.ic_dark_inactive);
                input4.setImageResource(R.drawable.ic_dark_inactive);
                break;

            case 3:
                input1.setImageResource(R.drawable.ic_dark_active);
                input2.setImageResource(R.drawable.ic_dark_active);
                input3.setImageResource(R.drawable.ic_dark_active);
                input4.setImageResource(R.drawable.ic_dark_inactive);
                break;

            case 4:
                input1.setImageResource(R.drawable.ic_dark_active);
                input2.setImageResource(R.drawable.ic_dark_active);
                input3.setImageResource(R.drawable.ic_dark_active);
                input4.setImageResource(R.drawable.ic_dark_active);
                break;
        }
    }

    /**
     * 削除ボタンを更新する
     */
    public void refreshCancelBtn() {
        Button cancelBtn = (Button) this.findViewById(R.id.passcodeViewBtnDelete);

        // Shows the cancel label when the code is empty or full and the delete label for one to
        // three digits. At four digits a press still deletes, because the listener only checks
        // that the code is not empty.
        if (this.passcode.length() == 0 || this.passcode.length() == PASSCODE_LENTGH) {
            cancelBtn.setText(R.string.passcode_input_cancel);
        } else {
            cancelBtn.setText(R.string.passcode_input_delete);
        }
    }

    /**
     * パスワード入力領域を揺らす＋パスワードをリセットする
     */
    public void resetPasscodeWithAnimation() {
        // アニメーション
        Animation animation = AnimationUtils.loadAnimation(this.getContext(), R.anim.shake);
        // The passcode is cleared only when the shake ends, so the dots stay filled while the view
        // shakes.
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                resetPasscode();
            }
        });
        this.startAnimation(animation);
    }

    /**
     * Lights all four dots without touching the passcode string, so the display and the entered
     * digits can differ until the next refresh.
     */
    public void fillInputArea() {
        ImageView inputArea1 = findViewById(R.id.passcodeViewInput1);
        ImageView inputArea2 = findViewById(R.id.passcodeViewInput2);
        ImageView inputArea3 = findViewById(R.id.passcodeViewInput3);
        ImageView inputArea4 = findViewById(R.id.passcodeViewInput4);

        inputArea1.setImageResource(R.drawable.ic_dark_active);
        inputArea2.setImageResource(R.drawable.ic_dark_active);
        inputArea3.setImageResource(R.drawable.ic_dark_active);
        inputArea4.setImageResource(R.drawable.ic_dark_active);
    }
}

/*
 * Custom keypad view that collects a four-digit passcode, masking one dot per entered digit, and
 * reports through PassCodeCallBack. The constructor inflates the layout and binds twelve buttons
 * to listeners built by generateNumBtnClickListener from each button's position in buttonIds.
 * Digit presses append to the passcode field and redraw the dots; when the fourth digit lands the
 * callback gets the full string. Cancel goes straight to the callback, delete drops the last
 * digit, and callers clear input with resetPasscode and show hints with setMessage.
 */
package com.galratix.app.passcode2;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.galratix.app.common.DmmCommonUtil;
import com.galratix.app.common2.R;

public class PassCodeView extends RelativeLayout {

    private TextView msg;
    /**
     * Digits per passcode; refleshInputArea draws exactly four slots, so changing this needs
     * matching layout views and switch cases.
     */
    private static final int PASSCODE_LENTGH = 4;
    /**
     * Digits typed so far, never longer than four characters.
     */
    private String passcode = "";
    /**
     * Must be set through setCallBackClass before cancel or a fourth digit is pressed, because
     * those listeners call it directly.
     */
    private PassCodeCallBack callback = null;

    public PassCodeView(Context context) {
        this(context,null);
    }

    public PassCodeView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    @SuppressWarnings("deprecation")
    public PassCodeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Below API 23 the context-free getColor is used; ContextCompat covers newer levels.
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            setBackgroundColor(getResources().getColor(R.color.settingBGColor));
        } else {
            setBackgroundColor(ContextCompat.getColor(getContext(), R.color.settingBGColor));
        }

        inflate( context, R.layout.passcode_view2, this);

        // Order matters: position i selects the listener, so indexes 0 to 8 are digits 1 to 9,
        // index 9 is digit 0, index 10 is cancel and index 11 is delete.
        int[] buttonIds = {
                R.id.passcodeViewBtn1,
                R.id.passcodeViewBtn2,
                R.id.passcodeViewBtn3,
                R.id.passcodeViewBtn4,
                R.id.passcodeViewBtn5,
                R.id.passcodeViewBtn6,
                R.id.passcodeViewBtn7,
                R.id.passcodeViewBtn8,
                R.id.passcodeViewBtn9,
                R.id.passcodeViewBtn0,
                R.id.passcodeViewBtnCancel,
                R.id.passcodeViewBtnDelete
        };

        for (int i = 0; i < buttonIds.length; i++) {
            // Each id must exist in passcode_view2, or setOnClickListener fails on a null view.
            Button button = (Button) findViewById(buttonIds[i]);
            button.setOnClickListener(generateNumBtnClickListener(i));
        }

        msg = (TextView) findViewById(R.id.passcodeViewMessage);
    }

    public void setCallBackClass (PassCodeCallBack callback) {
        this.callback = callback;
    }

    /**
     * Returns false and leaves the current message untouched when given an empty string.
     */
    public boolean setMessage (String message) {
        if(DmmCommonUtil.isEmpty(message)) {
            return false;
        }

        msg.setText(message);
        msg.setVisibility(VISIBLE);
        return true;
    }

    public void messageDismiss() {
        msg.setText("");
        // INVISIBLE, unlike GONE, keeps the message's space in the layout.
        msg.setVisibility(INVISIBLE);
    }

    public void resetPasscode() {
        // Clearing also redraws all four slots as empty.
        this.passcode = "";
        refleshInputArea();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super still measures the children; the view then takes exactly the sizes carried in the
        // specs, whatever their mode.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        setMeasuredDimension(width, height);
    }

    private View.OnClickListener generateNumBtnClickListener(final int idx) {

        // Digit keys: index 0 gives 1, and index 9 gives 10, which is wrapped to 0 below.
        if(idx<10) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Presses after the fourth digit are ignored until resetPasscode or delete
                    // shortens the input.
                    if(passcode.length() < PASSCODE_LENTGH) {
                        int passcodeNum = idx+1;
                        if (passcodeNum>=10) {
                            passcodeNum = 0;
                        }
                        passcode += String.valueOf(passcodeNum);
                        refleshInputArea();
                        // Fires once, on the press that makes the length exactly four; the string
                        // is kept, not cleared.
                        if(passcode.length() == PASSCODE_LENTGH) {
                            callback.onPassCodeInputCompletion(passcode);
                        }
                    }
                }
            };
        } else if(idx == 10) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callback.onCancelPassCodeInput();
                }
            };
        } else if (idx == 11) {
            return new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Delete on empty input does nothing.
                    if(passcode.length()>0) {
                        passcode = passcode.substring(0, passcode.length() - 1);
                        refleshInputArea();
                    }
                }
            };
        }

        // Only indexes outside 0 to 11 reach here; a thirteenth button id would receive a null
        // listener.
        return null;
    }

    private void refleshInputArea(){
        ImageView passcodeInput1 = (ImageView) findViewById(R.id.passcodeViewInput1);
        ImageView passcodeInput2 = (ImageView) findViewById(R.id.passcodeViewInput2);
        ImageView passcodeInput3 = (ImageView) findViewById(R.id.passcodeViewInput3);
        ImageView passcodeInput4 = (ImageView) findViewById(R.id.passcodeViewInput4);

        // Length n masks the first n slots, so "37" shows two masked dots and two empty ones;
        // lengths above four cannot occur.
        switch (passcode.length()) {
            case 0:
                passcodeInput1.setImageResource(R.drawable.bg_locknumber);
                passcodeInput2.setImageResource(R.drawable.bg_locknumber);
                passcodeInput3.setImageResource(R.drawable.bg_locknumber);
                passcodeInput4.setImageResource(R.drawable.bg_locknumber);
                break;
            case 1:
                passcodeInput1.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput2.setImageResource(R.drawable.bg_locknumber);
                passcodeInput3.setImageResource(R.drawable.bg_locknumber);
                passcodeInput4.setImageResource(R.drawable.bg_locknumber);
                break;
            case 2:
                passcodeInput1.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput2.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput3.setImageResource(R.drawable.bg_locknumber);
                passcodeInput4.setImageResource(R.drawable.bg_locknumber);
                break;
            case 3:
                passcodeInput1.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput2.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput3.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput4.setImageResource(R.drawable.bg_locknumber);
                break;
            case 4:
                passcodeInput1.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput2.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput3.setImageResource(R.drawable.bg_locknumber_mask);
                passcodeInput4.setImageResource(R.drawable.bg_locknumber_mask);
                break;
        }
    }
}

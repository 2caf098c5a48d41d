/*
 * Shows a bottom-anchored text input for sending a message and closes itself when the soft
 * keyboard goes away. onCreateView wires the text field, the send button and the listeners. onShow
 * raises the keyboard after a short delay and sets the ready flag, which lets the layout listener
 * start tracking keyboard height; that listener dismisses the dialog when the height falls back to
 * the navigation-bar level. Sent text goes to a TextSendListener, while an InputChangeListener
 * hears when the input is shown and dismissed.
 */
package com.zenritec.recite.ui.live.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentTransaction;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.utils.KeyboardUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.ScreenUtils;

import java.lang.reflect.Method;

public class InputMessageDialog extends DialogFragment implements View.OnClickListener {

    private RelativeLayout rootView;
    private EditText messageEditText;
    private View confirmView;

    private LinearLayout inputContainer;
    private InputChangeListener inputChangeListener;
    private Context context;
    /**
     * Stays false until the delayed keyboard request runs, so layout changes during the dialog's
     * first layout passes are not read as the keyboard closing.
     */
    private boolean ready = false;
    private int mNavigationBarHeight;
    /**
     * Zero or below disables the length limit in the text watcher.
     */
    private int maxLength;
    private TextSendListener textSendListener;
    private int mKeyboardHeight;
    private int mScreenHeight;

    /**
     * Holds the keyboard height from the previous layout pass. Dismissal needs a fall from above
     * the navigation-bar height, so starting at 0 prevents closing before the keyboard has ever
     * been measured open.
     */
    private int mLastKeyboardHeight = 0;

    public static InputMessageDialog newInstance() {
        InputMessageDialog dialog = new InputMessageDialog();
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.InputDialog);
        context = getContext();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_input_layout, container, false);
        rootView = view.findViewById(R.id.root_view);
        inputContainer = view.findViewById(R.id.ll_input_container);
        messageEditText = view.findViewById(R.id.et_input_message);
        messageEditText.getBackground().setColorFilter(context.getResources().getColor(R.color.transparent), PorterDuff.Mode.CLEAR);
        confirmView = view.findViewById(R.id.confirm_area);
        // The send area starts dimmed and unclickable; the watcher below enables it once the field
        // holds any text.
        confirmView.setAlpha(0.3f);
        confirmView.setClickable(false);
        messageEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    confirmView.setAlpha(1.0f);
                    confirmView.setClickable(true);
                } else {
                    confirmView.setAlpha(0.3f);
                    confirmView.setClickable(false);
                }
                // The limit compares the trimmed length but cuts the raw text. With maxLength 5,
                // typing abcdef gives a trimmed length of 6, so the field is reset to abcde and
                // the cursor is moved to the end. setText re-enters this callback, but the
                // shortened text no longer exceeds the limit, so it stops there.
                if (!TextUtils.isEmpty(s) && maxLength > 0) {
                    if (s.toString().trim().length() > maxLength) {
                        Toast.makeText(getContext(), "最多输入60个字", Toast.LENGTH_SHORT).show();
                        messageEditText.setText(s.subSequence(0, maxLength));
                        messageEditText.setSelection(messageEditText.getText().length());
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        messageEditText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        messageEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendMessage();
                    return true;
                }
                return false;
            }
        });
        // The height is loaded only while still unset, so onCreateView and onStart share one
        // value. It is subtracted from the window height and serves as the keyboard-closed
        // threshold.
        if (mNavigationBarHeight <= 0 && hasNavigationBar(context)) {
            mNavigationBarHeight = loadNavigationBarHeight();
            LogUtil.debug("mNavigationBarHeight = " + mNavigationBarHeight);
        }
        inputContainer.addOnLayoutChangeListener(layoutChangeListener);
        // onShow runs once the dialog window is actually visible, which is when notifyInputShown's
        // isShowing check can pass and the keyboard can be opened.
        getDialog().setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                LogUtil.debug("onShow");
                notifyInputShown();
                showKeyboard();
            }
        });
        getDialog().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (inputChangeListener != null) {
                    inputChangeListener.onInputDismissed();
                }
            }
        });
        rootView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mNavigationBarHeight <= 0 && hasNavigationBar(context)) {
            mNavigationBarHeight = loadNavigationBarHeight();
            LogUtil.debug("mNavigationBarHeight = " + mNavigationBarHeight);
        }
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
        layoutParams.width = displayMetrics.widthPixels;
        // Full width, screen height minus the navigation bar, pinned to the bottom, so the input
        // sits just above the system bar.
        layoutParams.height = ScreenUtils.getScreenHeight(context) - mNavigationBarHeight;
        layoutParams.gravity = Gravity.BOTTOM;
        window.setAttributes(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        messageEditText.requestFocus();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        // Before the transaction commits there may be no showing dialog, so the onShow listener
        // repeats this notification once the window is visible.
        notifyInputShown();
        return super.show(transaction, tag);
    }


    private void notifyInputDismissed() {
        if (!getDialog().isShowing() && inputChangeListener != null) {
            inputChangeListener.onInputDismissed();
        }
    }

    private void notifyInputShown() {
        if (getDialog() != null && getDialog().isShowing() && inputChangeListener != null) {
            inputChangeListener.onInputShown();
        }
    }

    private void showKeyboard() {
        // The 100 ms delay gives the window time before the keyboard is requested. ready is set in
        // the same runnable, so keyboard tracking starts together with the request.
        messageEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                ready = true;
                KeyboardUtils.showKeyboard(messageEditText);
            }
        }, 100);
    }

    public void setMaxLength(int length) {
        this.maxLength = length;
    }

    public void setInputChangeListener(InputChangeListener inputChangeListener) {
        this.inputChangeListener = inputChangeListener;
    }

    /**
     * Checks the network before reading the field, so nothing is sent offline. The text is trimmed
     * and dropped if empty. Once sent, the keyboard is hidden and the resulting layout change lets
     * the layout listener dismiss the dialog; the field itself is not cleared here.
     */
    private void sendMessage() {
        if (!NetworkUtils2.isConnected()) {
            ToastHelper.showNetworkError();
            return;
        }
        String inputText = messageEditText.getText().toString().trim();
        if (!TextUtils.isEmpty(inputText) && textSendListener != null) {
            textSendListener.onTextSent(inputText);
            hideKeyboard();
        }
    }

    private void hideKeyboard() {
        KeyboardUtils.hideKeyboard(messageEditText);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        // The listener is removed before notifying, so no late layout pass can call dismiss on a
        // dialog that is already closing.
        inputContainer.removeOnLayoutChangeListener(layoutChangeListener);
        notifyInputDismissed();
        super.onDismiss(dialog);
    }

    /**
     * Starts from the framework's config_showNavigationBar flag, then lets the qemu.hw.mainkeys
     * system property override it: 1 means no navigation bar and 0 means one is present.
     * SystemProperties is hidden API reached by reflection, and any failure leaves the resource
     * value in place.
     */
    public static boolean hasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;
    }

    private int loadNavigationBarHeight() {
        Resources resources = context.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    private View.OnLayoutChangeListener layoutChangeListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            if (!ready) {
                return;
            }
            Rect rect = new Rect();
            // The visible frame excludes the area the keyboard covers, so root height minus its
            // bottom gives the keyboard height. With a 2000 px root and a bottom of 1200 px, the
            // keyboard is 800 px; a later bottom of 1900 px gives 100 px.
            rootView.getWindowVisibleDisplayFrame(rect);
            mScreenHeight = getDialog().getWindow().getDecorView().getRootView().getHeight();
            mKeyboardHeight = mScreenHeight - rect.bottom;

            // Dismisses only on a drop. With a 130 px navigation bar, going from 800 px to 100 px
            // closes the dialog, while staying at 100 px does not. isStateSaved avoids committing
            // a dismissal after the host's state has been saved, which the fragment manager
            // rejects.
            if (mKeyboardHeight <= mNavigationBarHeight && mLastKeyboardHeight > mNavigationBarHeight) {
                //键盘弹出为false
                if (!isStateSaved()) {
                    dismiss();
                }
            } else if (mKeyboardHeight > mScreenHeight / 3) {
                //键盘弹出为true
            }
            mLastKeyboardHeight = mKeyboardHeight;
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Tapping the backdrop only hides the keyboard; the dialog then closes through the layout
        // listener.
        if (id == R.id.root_view) {
            hideKeyboard();
        } else if (id == R.id.confirm_area) {
            sendMessage();
        }
    }

    public void setTextSendListener(TextSendListener textSendListener) {
        this.textSendListener = textSendListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    public interface InputChangeListener {
        void onInputShown();

        void onInputDismissed();
    }

    public interface TextSendListener {
        void onTextSent(String text);
    }
}

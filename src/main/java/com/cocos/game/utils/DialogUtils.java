/*
 * Builds the app's two Android dialogs. The consent dialog turns the two bracketed agreement
 * titles in its message into tappable links, and reports both links and both buttons to one
 * OnClickCallback. The age-rating notice is a plain dialog with one button that closes it.
 */
package com.cocos.game.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.xw.hltz.R;

public class DialogUtils {

    /**
     * Shows the consent dialog, which only its buttons close. 《用户协议》 and 《隐私政策》 in the
     * message are links.
     */
    public static AlertDialog showProtocolDialog(Activity activity, OnClickCallback callback) {
        String content = activity.getString(R.string.protocol_content);
        SpannableString message = new SpannableString(content);
        // Each title is searched for with its 《》 brackets, so the link covers the brackets as well
        // as the name.
        link(message, content, "《" + activity.getString(R.string.user_agreement) + "》", callback::protocolClick);
        link(message, content, "《" + activity.getString(R.string.privacy_policy) + "》", callback::privacyClick);
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle(R.string.protocol_title)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton(R.string.agree, (d, which) -> callback.confirmClick())
                .setNegativeButton(R.string.disagree, (d, which) -> callback.cancelClick())
                .create();
        // The message TextView is looked up only after show(), once the dialog's views exist. The
        // LinkMovementMethod is what lets taps on the ClickableSpans reach them.
        dialog.show();
        ((TextView) dialog.findViewById(android.R.id.message)).setMovementMethod(LinkMovementMethod.getInstance());
        return dialog;
    }

    private static void link(SpannableString message, String content, String word, Runnable onClick) {
        // indexOf finds only the first occurrence of the word. If the word is absent it gives -1,
        // and setSpan then throws, so protocol_content must contain both bracketed titles.
        int start = content.indexOf(word);
        message.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Runs the method bound by the caller, such as callback::protocolClick for the
                // user-agreement title.
                onClick.run();
            }
        }, start, start + word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Shows the age-rating notice.
     */
    public static void showAgeTip(Activity activity) {
        // A null listener still closes the dialog when that button is pressed. This notice stays
        // cancelable, unlike the consent dialog.
        new AlertDialog.Builder(activity)
                .setTitle(R.string.age_tip)
                .setMessage(R.string.age_tip_content)
                .setPositiveButton(R.string.i_know, null)
                .show();
    }
}

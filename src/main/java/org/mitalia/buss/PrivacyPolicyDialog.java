/*
 * Shows the privacy policy text as a full-screen dialog fragment: onCreate picks a full-screen
 * theme with no action bar, and onCreateView builds a scrollable view holding the text string.
 */
package org.mitalia.buss;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.ntkj.tz.R;

/**
 * Full screen privacy policy and user agreement. Back closes it.
 */
public class PrivacyPolicyDialog extends DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here because setStyle only takes effect if it is called before the
        // fragment creates its dialog.
        setStyle(STYLE_NORMAL, android.R.style.Theme_Material_Light_NoActionBar_Fullscreen);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        TextView text = new TextView(getActivity());
        // Padding is given in raw pixels, not dp, so it looks smaller on dense screens.
        text.setPadding(40, 40, 40, 40);
        text.setText(R.string.privacy_policy_text);
        // The ScrollView lets a policy longer than the screen be read in full.
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(text);
        return scroll;
    }
}

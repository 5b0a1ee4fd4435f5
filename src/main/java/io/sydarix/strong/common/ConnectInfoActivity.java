/*
 * Screen that links the current Parse user's account to Facebook with the "publish_actions"
 * permission. onCreate inflates the layout, binds the annotated fields, sets up the toolbar and
 * routes the button to linkWithFacebook. The link runs in the background, and its SaveCallback
 * either shows a toast, calls saveToUser and finishes, or hands the failure to ErrorHelper first
 * and shows this screen's own error only when ErrorHelper returns false.
 */
package io.sydarix.strong.common;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.parse.ParseException;
import com.parse.ParseFacebookUtils;
import com.parse.ParseUser;
import com.parse.SaveCallback;

import io.sydarix.strong.R;
import io.sydarix.strong.common.error.ErrorHelper;
import io.sydarix.strong.common.error.ParseErrorWrapper;
import io.sydarix.strong.common.error.RequestType;
import io.sydarix.strong.util.UIUtil;

import java.util.Collections;
import java.util.List;

public class ConnectInfoActivity extends BaseActivity {

    @BindView(R.id.connect_info_text) TextView connectInfoText;

    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.shadow_pre_lollipop) View shadowPreLollipop;
    @BindView(R.id.connect_with_facebook_button) Button connectWithFacebookButton;

    /**
     * Static entry point, so callers only need an Activity to launch this screen.
     */
    public static void open(Activity sourceActivity) {
        sourceActivity.startActivity(new Intent(sourceActivity, ConnectInfoActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_connect_info);
        // Binding has to follow setContentView because the annotated views are looked up in the
        // content view; the fields stay null before this call.
        ButterKnife.bind(this);

        initToolbar();
        connectWithFacebookButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            linkWithFacebook();
            }
        });

    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar set on the line above; calling it before
        // setSupportActionBar could yield no action bar here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_action_close);
        getSupportActionBar().setTitle(getString(R.string.connect_with_facebook));

        // The separate shadow view is shown only below API 21 and hidden from Lollipop on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            shadowPreLollipop.setVisibility(View.GONE);
        } else {
            shadowPreLollipop.setVisibility(View.VISIBLE);
        }
    }

    private void linkWithFacebook() {
        // A fixed one-element list holding the single publish permission that is requested.
        final List<String> permissions = Collections.singletonList("publish_actions");
        ParseFacebookUtils.linkWithPublishPermissionsInBackground(ParseUser.getCurrentUser(),
            ConnectInfoActivity.this, permissions, new SaveCallback() {
                @Override
                public void done(ParseException e) {
                    // A null exception means the link succeeded; the toast, saveToUser and finish
                    // then run in that order.
                    if (e == null) {
                        UIUtil.showToastShort(ConnectInfoActivity.this,
                            getString(R.string.success_link_with_facebook));
                        saveToUser();
                        finish();
                    } else {
                        // handleParseException reports whether it already dealt with the error, so
                        // the generic error is shown only for the cases it returns false on.
                        if (!ErrorHelper.handleParseException(ConnectInfoActivity.this, e)) {
                            showError(new ParseErrorWrapper(RequestType.LINK_TO_FACEBOOK, e));
                        }
                    }
                }
            });
    }

    private void saveToUser() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}

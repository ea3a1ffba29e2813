/*
 * Shows a cast web page in a WebView, but first checks that the stored profile has both a first
 * and a last name. onViewCreated sets up the WebView, sets the activity title and builds a warning
 * bottom sheet that cannot be cancelled. It then runs check, which shows that sheet when either
 * name is missing and calls checkInternetAndLoad in every case. loadData builds the page address
 * from a stored token, and a load error offers a retry that calls loadData again. The sheet
 * reports back through DismissDialogCallback, whose onDismiss tries to load the page again.
 */
package com.norrevik.zabanyad.ui.cast;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.ui.base.BaseFragment;
import com.norrevik.zabanyad.util.GeneralFunctions;
import com.norrevik.zabanyad.util.OnErrorDialogInterface;
import com.google.firebase.analytics.FirebaseAnalytics;

public class CastFragment extends BaseFragment
{
    public static final String TAG = CastFragment.class.getSimpleName();
    private FirebaseAnalytics mFirebaseAnalytics;

    private CastWarnDialogFragment mCastWarnDialogFragment;
    /**
     * loadData writes into this view, so it must be assigned in onViewCreated before any load can
     * run.
     */
    private WebView mWebView;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_webview, container, false);
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        mWebView = view.findViewById(R.id.webview);
        // JavaScript is turned on before the first load, because that load can already happen
        // inside the check call further down.
        mWebView.getSettings().setJavaScriptEnabled(true);

        // Analytics is created only while attached to an activity, so it may stay null.
        if(getActivity() != null)
        {
            mFirebaseAnalytics = FirebaseAnalytics.getInstance(getActivity());
        }

        ((TextView) getActivity().findViewById(R.id.main_page_title)).setText(
                "Cast");

        getName();
        getLastName();

        // The sheet is built without arguments and cannot be cancelled by back or an outside
        // touch, so the user has to press one of its buttons.
        mCastWarnDialogFragment = CastWarnDialogFragment.newInstance();
        mCastWarnDialogFragment.setCancelable(false);
        // The callback is attached before check can show the sheet, because the sheet's own
        // dismiss listener calls it directly.
        mCastWarnDialogFragment.setDismissDialogCallback(mDismissDialogCallback);

        // Both names are read fresh from preferences here.
        check(getName(), getLastName(), mCastWarnDialogFragment);

        mWebView.setWebViewClient(new WebViewClient()
        {
            @Override
            public void onReceivedError(final WebView view, final int errorCode,
                    final String description, final String failingUrl)
            {
                Log.i(TAG, "error code:" + errorCode + " description: " + description);
                if(getActivity() != null)
                {
                    // The retry action calls loadData directly, so connectivity is not checked
                    // again before reloading.
                    GeneralFunctions.showServerErrorMsg(false, getActivity(),
                                                        new OnErrorDialogInterface()
                                                        {
                                                            @Override
                                                            public void onRetry()
                                                            {
                                                                loadData();
                                                            }

                                                            @Override
                                                            public void onClose(final Dialog dialog)
                                                            {
                                                                dialog.dismiss();
                                                            }
                                                        }).show();
                }
            }
        });

        mWebView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(final View v)
            {
                setFirebaseEventLog("zabancast_webview_click", "webview_clicked", "clicked");
            }
        });
    }

    /**
     * Loads only when isOnline reports a connection, and nothing is shown here when it does not.
     * When there is no activity, the connectivity check is skipped and loading is tried anyway.
     */
    private void checkInternetAndLoad()
    {
        if(getActivity() != null)
        {
            if(isOnline(getActivity()))
            {
                loadData();
            }
        }
        else
        {
            loadData();
        }
    }

    private String getLastName()
    {
        // Returns null when the "family" key is absent, and check treats null the same as an empty
        // string.
        return GeneralFunctions.getStringFromPreferences(requireActivity(), "family",
                                                         null);
    }

    private String getName()
    {
        return GeneralFunctions.getStringFromPreferences(requireActivity(), "name",
                                                         null);
    }

    private void check(final String name, final String family,
            final CastWarnDialogFragment castWarnDialogFragment)
    {
        // ask for the profile name when it has not been filled in yet
        if(name == null || family == null || name.length() <= 0 || family.length() <= 0)
        {
            // Example: a non-empty name with an empty family gives a family length of 0, so the
            // sheet is shown, and the page still loads because the load call sits outside the if.
            castWarnDialogFragment.show(requireActivity().getSupportFragmentManager(), "dialog");
        }
        checkInternetAndLoad();
    }

    private void loadData()
    {
        // The token comes from preferences under "castToken", falls back to a fixed default string
        // when absent, and is appended as the t query parameter.
        String url = "https://cast.service.example/social?t=" +
                GeneralFunctions.getStringFromPreferences(requireActivity(),
                                                          "castToken", "mockuser");
        Log.d(TAG, "loading cast page");
        mWebView.loadUrl(url);
    }

    /**
     * Handed to the warning sheet: onDismiss tries to load again after the sheet closes, and
     * onShow reruns the name check with values read again from preferences.
     */
    private final DismissDialogCallback mDismissDialogCallback = new DismissDialogCallback()
    {
        @Override
        public void onDismiss()
        {
            checkInternetAndLoad();
        }

        @Override
        public void onShow()
        {
            check(getName(), getLastName(), mCastWarnDialogFragment);
        }
    };

    public interface DismissDialogCallback
    {
        void onDismiss();

        void onShow();

    }
}

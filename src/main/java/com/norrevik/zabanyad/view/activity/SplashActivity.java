/*
 * Shows a splash screen that fades in its logo, slogan and title, requests version info through
 * the view model, and then routes the user. The observer in init compares the reported version
 * with "1.0.5". A match schedules openCorrectPage, which later opens the intro screen or the main
 * page. A mismatch schedules an update dialog. openCorrectPageIndex is read once in init and both
 * routes use it, while onDestroy drops the posts pending on handler and handler2.
 */
package com.norrevik.zabanyad.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.blogspot.atifsoftwares.animatoolib.Animatoo;
import com.norrevik.zabanyad.R;
import com.norrevik.zabanyad.services.retrofit.respondmodels.VersionRespond;
import com.norrevik.zabanyad.utilities.GeneralFunctions;
import com.norrevik.zabanyad.viewmodels.SplashViewModel;

import java.util.Objects;

public class SplashActivity extends AppCompatActivity {

   // Hooks
    private ConstraintLayout layout;
    private ImageView logoZabanyad;
    private ImageView sloganImageView;
    private TextView title;
    /**
     * handler carries the navigation delay, handler1 the fade-in and handler2 the update dialog
     * delay.
     */
    private Handler handler,handler1,handler2;
    private float heightLogoZabanyad;
    /**
     * Set from the view model: 1 selects the intro screen and any other value selects the main
     * page.
     */
    private int openCorrectPageIndex;
    private Intent intent;
    private SplashViewModel viewModel;
    private MutableLiveData<VersionRespond> versionRespondMutableLiveData = new MutableLiveData<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setExitTransition(null);
        }
        //Hooks
        init();
        GeneralFunctions.changeStatusBarColor(SplashActivity.this, getWindow(), R.color.statusBarColor);
        setTransitions();
    }

    private void init() {
        layout = findViewById(R.id.backgroun);
        logoZabanyad = findViewById(R.id.activity_splash_logo_image);
        handler = new Handler();
        handler1 = new Handler();
        handler2 = new Handler();
        sloganImageView = findViewById(R.id.activity_splash_slogan);
        title = findViewById(R.id.splashtitle);
        viewModel = new ViewModelProvider(this).get(SplashViewModel.class);
        viewModel.SetContext(SplashActivity.this);
        openCorrectPageIndex = viewModel.openCorrectPage();
        viewModel.getVersionUpdate();
        // The field is replaced by the view model's LiveData, so the empty instance from the
        // declaration is never observed.
        versionRespondMutableLiveData = viewModel.getVersionRespondMutableLiveData();

        // Compare the server's version with this build's version
        versionRespondMutableLiveData.observe(this, versionRespond -> {
            // Only an exact string match counts as current, so any other version, higher or lower,
            // leads to the dialog.
            if (versionRespond.getVersion().equals("1.0.5")) {
                openCorrectPage();
            } else if (!versionRespond.getVersion().equals("1.0.5") && versionRespond.getForce_update()) {
                showForceUpdateDialoge(true,versionRespond.getBazzar_link());
            } else if (!versionRespond.getVersion().equals("1.0.5") && !versionRespond.getForce_update()){
                showForceUpdateDialoge(false,versionRespond.getBazzar_link());
            }

        });



    }

    public void showForceUpdateDialoge(boolean force,String link){
        // The 4000 ms delay falls after the fade-in ends at 3000 ms (1500 ms delay plus 1500 ms
        // animation).
        handler2.postDelayed(() -> {
            Dialog dialog = new Dialog(SplashActivity.this);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            dialog.setContentView(R.layout.dialog_force_update);
            // The dialog is not cancelable, so back or an outside tap cannot dismiss it and only
            // its two buttons can.
            dialog.setCancelable(false);
            dialog.show();

            Button buttonClose = dialog.findViewById(R.id.dialog_force_update_button_close);
            buttonClose.setOnClickListener(view1 -> {
                // When forced, closing finishes this activity without opening another screen.
                // Otherwise it routes like openCorrectPage, but immediately.
                if (force) {
                    dialog.dismiss();
                    finish();
                } else {
                    dialog.dismiss();
                    if (openCorrectPageIndex == 1) {
                        intent = new Intent(SplashActivity.this, IntroSplashActivity.class);
                        startActivity(intent);
                        Animatoo.animateZoom(SplashActivity.this);
                        finish();
                    } else {
                        intent = new Intent(SplashActivity.this, MainPageActivity.class);
                        startActivity(intent);
                        finish();
                    }

                }
            });

            Button buttonLink = dialog.findViewById(R.id.dialog_force_update_button_link);
            buttonLink.setOnClickListener(v -> {
                dialog.dismiss();
                Intent intent1 = new Intent(Intent.ACTION_VIEW);
                // The store page opens through a fixed URI limited to one package. The dialog is
                // dismissed but this activity is not finished.
                intent1.setData(Uri.parse("bazaar://details?id=com.norrevik.zabanyad"));
                intent1.setPackage("com.farsitel.bazaar");
                startActivity(intent1);
            });
        }, 4000);
    }

    private void setTransitions() {
        // The logo height is known only after layout, so it is read in the first layout callback,
        // and the listener then removes itself to read it once.
        layout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                heightLogoZabanyad = logoZabanyad.getHeight();
                layout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });



        handler1.postDelayed(() -> {
            // Each view animates to full opacity over 1500 ms, starting 1500 ms after
            // setTransitions runs.
            logoZabanyad.animate().alpha(1f).setDuration(1500);
            sloganImageView.animate().alpha(1f).setDuration(1500);
            title.animate().alpha(1f).setDuration(1500);
        }, 1500);


    }

    private void openCorrectPage(){

        // The 4500 ms delay ends after the fade-in has finished at 3000 ms.
        handler.postDelayed(() -> {
            if (openCorrectPageIndex == 1) {
                intent = new Intent(SplashActivity.this, IntroSplashActivity.class);
                startActivity(intent);
                // The zoom transition is applied only when moving to the intro screen.
                Animatoo.animateZoom(SplashActivity.this);
                finish();
            } else {
                intent = new Intent(SplashActivity.this, MainPageActivity.class);
                startActivity(intent);
                finish();
            }
        }, 4500);
    }

    @Override
    protected void onDestroy() {
        // Dropping pending posts keeps navigation and the dialog from running once this activity
        // is destroyed.
        handler.removeCallbacksAndMessages(null);
        handler2.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}

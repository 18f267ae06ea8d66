/*
 * Fetches pages of common Chinese characters for a learning view and plays a character's
 * pronunciation. getLearnChineseWords moves the page counter and signs the request with the
 * current language id and a timestamp in seconds. It passes the result to the view's showWords, or
 * null on any failure. playVoice owns a single MediaPlayer that each call replaces and that
 * onDestroy may stop and release. A decryption failure during loading is handed to the injected
 * mCommonPresenter.
 */
package com.welmelio.peripage.mvp.presenter.wrong;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import com.welmelio.peripage.R;
import com.welmelio.peripage.http.ApiAesDecodeException;
import com.welmelio.peripage.http.RxUtils;
import com.welmelio.peripage.mvp.model.entity.CommonCharacterEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordsEntity;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.NumberLocalizer;
import com.welmelio.peripage.util.SignUtils;
import com.welmelio.peripage.util.ToastUtils;
import com.jess.arms.mvp.BasePresenter;

import log.Logger;

import com.jess.arms.http.imageloader.ImageLoader;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

import com.jess.arms.integration.AppManager;

import contract.WordsModel;
import contract.LearnWordsView;

public class CommonCharacterPresenter extends BasePresenter<WordsModel, LearnWordsView> {

    /**
     * Package-private so the members injector can set them after construction; the constructor
     * sets none of them.
     */
    AppManager mAppManager;
    RxErrorHandler mErrorHandler;
    ImageLoader mImageLoader;
    Application mApplication;
    /**
     * Used only when a load fails with ApiAesDecodeException; onDestroy does not clear it.
     */
    CommonFragmentPresenter mCommonPresenter;

    /**
     * Pages are 1-based. A refresh resets to 1 and any other call adds 1 before sending; a failed
     * load-more takes the 1 back, so the failed page is retried by the next call.
     */
    private int mPageNum = 1;
    /**
     * At most one player is kept, because playVoice releases the previous one before creating the
     * next.
     */
    private MediaPlayer mediaPlayer;

    public CommonCharacterPresenter(WordsModel model,LearnWordsView rootView) {
        super(model,rootView);
    }

    //类型1，表示常用汉字
    public void getLearnChineseWords(boolean isRefresh){
        // Example: a refresh sends page 1 and two load-more calls send 2 and 3. If the page 3
        // request fails, the counter falls back to 2, so the next call asks for 3 again.
        if (isRefresh){
            mPageNum = 1;
        }else{
            mPageNum++;
        }

        int languagePos = LanguageManager.getInstance().getCurrentLanguageId();
        LearnChineseWordsBean bean = new LearnChineseWordsBean();
        String languageAFStr = NumberLocalizer.getInstance().localizeDigits(String.valueOf(languagePos));
        Logger.log("languagePos = " + languagePos + "，languageAFStr = "+ languageAFStr);
        bean.setLang_type(languagePos);
        // The timestamp is taken once and reused, so the signed text and the bean's timestamp
        // field describe the same second.
        String timeMillisStr = String.valueOf(System.currentTimeMillis()/1000L);
        String intAFStr = NumberLocalizer.getInstance().localizeDigits(timeMillisStr);
        Logger.log("timeMillis = " + timeMillisStr + "，intAFStr = "+ intAFStr);
        // Parses the plain digit string rather than the localized one, while the signature below
        // is built from the localized strings.
        bean.setTimestamp(Long.parseLong(timeMillisStr));
        // The signed text joins the localized language id and the localized timestamp with an
        // underscore; the bean itself carries the plain numbers.
        String signStr = String.format("%s_%s",languageAFStr,intAFStr);
        String exceptionSign = SignUtils.signString(signStr);
        bean.setSign(exceptionSign);
        // Type 1 selects the common-character list, and 20 items are requested per page.
        bean.setType(1);
        bean.setPage(mPageNum);
        bean.setLimit(20);
        mModel.requestWords(bean)
                .compose(RxUtils.applySchedulers2(mRootView))
                .subscribe(new ErrorHandleSubscriber<LearnChineseWordsEntity>(mErrorHandler) {
                    @Override
                    public void onNext(LearnChineseWordsEntity entity) {
                        // A null entity reaches the view as showWords(null), the same signal the
                        // error path sends, but the counter is not rolled back here.
                        if(null == entity){
                            Logger.log("getLearnChineseWords failed");
                            mRootView.showWords(null);
                            return;
                        }
                        mRootView.showWords(entity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The RxErrorHandler sees the error first; the rollback and view update
                        // below run after it.
                        super.onError(e);
                        e.printStackTrace();
                        // A refresh is not rolled back because it has already set the counter to
                        // 1.
                        if (!isRefresh){
                            mPageNum--;
                        }
                        mRootView.showWords(null);
                        if(e instanceof ApiAesDecodeException){
                            mCommonPresenter.aecDecode();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is stopped and released only while it is playing; otherwise the field keeps
        // its value.
        if(null != mediaPlayer && mediaPlayer.isPlaying()){
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        this.mErrorHandler = null;
        this.mAppManager = null;
        this.mImageLoader = null;
        this.mApplication = null;
    }

    /***
     *播放声音 学习中心-常用汉字
     */
    public void playVoice(Context context,CommonCharacterEntity entity){
        // Creates a new player on every call, releasing the old one first. Any exception, such as
        // an empty pinyin list or an invalid source, is printed and no sound plays.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            // Only the first pinyin entry's mp3 is played; an empty list throws here and lands in
            // the catch block.
            mediaPlayer.setDataSource(entity.getPinyin().get(0).getMp3());
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioManager audioManager  = (AudioManager) context
                    .getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                // The check uses the raw music stream index: a volume of 4 shows the warning toast
                // and 5 does not, and playback goes ahead in both cases.
                int streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger.log("streamVolume = " + streamVolume);
                //音量过小时提示
                if (streamVolume < 5) {
                    ToastUtils.showText(context.getResources().getString(R.string.str_learn_Chinese_voice_2_small));
                }
            }
            // Preparation runs asynchronously, so playback starts from the prepared callback
            // rather than from this call.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            // Releasing a half-built player leaves the field null, so the next call and onDestroy
            // see no player.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
        }
    }
}

/*
 * Shows one word's details as a card. The layout is inflated and the extra-language row is shown
 * or hidden once, at construction. setChineseInfo then fills in the first pinyin, the English
 * text, the current-language name and the picture. It also stores the pinyin list that
 * onItemChildClick indexes by adapter position to play the tapped entry's recording when print
 * mode is off. Only one MediaPlayer is held at a time: playAudio replaces it, and stopAudio
 * releases it and clears the field.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordDetailsEntity;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;

import log.Logger;

import java.util.ArrayList;
import java.util.List;

public class WordDetailWrongView  extends RelativeLayout implements OnItemChildClickListener {

    private LinearLayout englishLayout, otherLayout;
    private TextView originalTextView, englishTextView, otherTitleTextView, otherTextView;
    private ImageView animeImageView;
    private LearnChineseWordDetailsEntity chineseInfo;
    /**
     * Created on each playAudio call and released before the next one or in stopAudio; it is null
     * until the first playback and again after stopAudio.
     */
    private MediaPlayer mediaPlayer;
    /**
     * When true, onItemChildClick plays nothing; it is changed only through setPrintType and
     * starts false.
     */
    private boolean printType = false;
    /**
     * Replaced in setChineseInfo by the entity's pinyin list, which may be null, so a click before
     * or without setChineseInfo hits an empty or null list.
     */
    private List pinyinList = new ArrayList();

    public WordDetailWrongView(@NonNull Context context) {
        super(context);
        initViews(context);
    }

    public WordDetailWrongView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public WordDetailWrongView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Shared by all three constructors. The language id is read only here for visibility, so a
     * later language change does not show or hide the row on an existing view.
     */
    private void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_word_detail_wrong, this);

        animeImageView = (ImageView)findViewById(R.id.ivAnime);
        originalTextView = findViewById(R.id.tvOriginalText);
        englishTextView = (TextView)findViewById(R.id.tvEnglish);
        otherTitleTextView = (TextView)findViewById(R.id.tvOtherTitle);
        otherTextView = (TextView)findViewById(R.id.tvOther);
        englishLayout = findViewById(R.id.llEnglish);
        otherLayout = (LinearLayout)findViewById(R.id.llOther);

        int curLanguage = LanguageManager.getInstance().getCurrentLanguageId();
        // Language ids 1, -1 and 3 get no extra-language row; every other id shows the row with
        // its title. setChineseInfo repeats the same test and must stay in step with this one.
        if(curLanguage == 1 || curLanguage == -1 || curLanguage == 3){
            otherLayout.setVisibility(View.GONE);
        }else{
            otherLayout.setVisibility(View.VISIBLE);
            otherTitleTextView.setText(CommonUtil.getInstance().getLanguageTitle(curLanguage));
        }
    }

    /**
     * Plays the given path or URL asynchronously: data source, stream type, then prepareAsync,
     * with start deferred to the prepared callback. A music-stream volume below 5 only shows a
     * toast; playback still goes ahead. Any exception, such as a bad data source, is printed, and
     * the unstarted player stays in the field until stopAudio or the next call releases it.
     */
    private void playAudio(String audio) {
        try {
            // Any previous player is released before a new one is created, so recordings do not overlap.
            if (null != mediaPlayer) {
                mediaPlayer.release();
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(audio);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (null != audioManager) {
                int currentVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger.debug( "streamVolume = " + currentVolume );
                // Example: a volume of 3 shows the warning toast, while a volume of 5 or more does
                // not.
                if(currentVolume < 5){
                    ToastUtils.showText(getResources().getString(R.string.str_learn_Chinese_voice_2_small));
                }
            }
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the field afterwards makes a repeated call a no-op and lets playAudio skip its
     * release step.
     */
    public void stopAudio() {
        // A playing player is stopped; any player, playing, preparing or finished, is released.
        if (null != mediaPlayer) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Returns the same ImageView that setChineseInfo loads the word picture into.
     */
    public ImageView getImageView() {
        return animeImageView;
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        try {
            // A null pinyin entry is skipped; a non-null one is played even if its mp3 value is
            // null, in which case playAudio's catch prints the error.
            if(!printType){
                // Position indexes the pinyin list set by setChineseInfo; a null list or
                // out-of-range position throws and is swallowed by the catch below.
                LearnChineseWordDetailsEntity.PinyinDTO pinyinCN = (LearnChineseWordDetailsEntity.PinyinDTO)pinyinList.get(position);
                if(null != pinyinCN){
                    playAudio(pinyinCN.getMp3());
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Fills the views in a fixed order: English name, first pinyin, current-language name, then
     * the picture. Any exception, including a null entity or a null picture path, is printed and
     * stops the remaining steps. Views updated before the failure keep their new values, and later
     * ones keep the old.
     */
    public void setChineseInfo(LearnChineseWordDetailsEntity entity) {
        try{
            chineseInfo = entity;
            String photo = chineseInfo.getFace_img();
            String english = chineseInfo.getName_3();
            englishTextView.setText(CommonUtil.getInstance().convertText(english));
            List<LearnChineseWordDetailsEntity.PinyinDTO> pinyin = chineseInfo.getPinyin();
            this.pinyinList = pinyin;
            // A null or empty list leaves the original text unchanged; only the first entry's
            // pinyin is shown, but the whole list is kept for clicks.
            if(null != pinyin && pinyin.size() >0){
                originalTextView.setText(CommonUtil.getInstance().convertText(pinyin.get(0).getPinyin()));
            }
            int curLanguage = LanguageManager.getInstance().getCurrentLanguageId();
            // Each case n sets the text from getName_n. An id outside 2 and 4 to 19, such as 20,
            // matches no case and leaves the previous text in place.
            if(curLanguage != 1 && curLanguage != -1 && curLanguage != 3){
                switch (curLanguage) {
                    case 2:
                        otherTextView.setText(chineseInfo.getName_2());
                        break;
                    case 4:
                        otherTextView.setText(chineseInfo.getName_4());
                        break;
                    case 5:
                        otherTextView.setText(chineseInfo.getName_5());
                        break;
                    case 6:
                        otherTextView.setText(chineseInfo.getName_6());
                        break;
                    case 7:
                        otherTextView.setText(chineseInfo.getName_7());
                        break;
                    case 8:
                        otherTextView.setText(chineseInfo.getName_8());
                        break;
                    case 9:
                        otherTextView.setText(chineseInfo.getName_9());
                        break;
                    case 10:
                        otherTextView.setText(chineseInfo.getName_10());
                        break;
                    case 11:
                        otherTextView.setText(chineseInfo.getName_11());
                        break;
                    case 12:
                        otherTextView.setText(chineseInfo.getName_12());
                        break;
                    case 13:
                        otherTextView.setText(chineseInfo.getName_13());
                        break;
                    case 14:
                        otherTextView.setText(chineseInfo.getName_14());
                        break;
                    case 15:
                        otherTextView.setText(chineseInfo.getName_15());
                        break;
                    case 16:
                        otherTextView.setText(chineseInfo.getName_16());
                        break;
                    case 17:
                        otherTextView.setText(chineseInfo.getName_17());
                        break;
                    case 18:
                        otherTextView.setText(chineseInfo.getName_18());
                        break;
                    case 19:
                        otherTextView.setText(chineseInfo.getName_19());
                        break;
                }
            }

            // The loader is chosen by suffix, and the check is case-sensitive: "a.gif" goes to the
            // GIF loader, "a.svg" to the SVG loader, and "a.GIF" or "a.png" to loadImageSafe.
            if (photo.endsWith("gif")) {
                ImageLoader2.loadWordGif(getContext(), photo, animeImageView);
            } else if (photo.endsWith("svg")) {
                ImageLoader2.loadAsSVGImage(getContext(), photo, animeImageView);
            } else {
                ImageLoader2.loadImageSafe(getContext(), photo, animeImageView);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Affects only later clicks; a recording already playing keeps playing.
     */
    public void setPrintType(boolean type){
        this.printType = type;
    }
}

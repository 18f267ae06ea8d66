/*
 * Shows one Chinese word's details inside an inflated layout: the pinyin, the English name, a name
 * in the current app language and a picture. It also plays a pinyin's pronunciation when a list
 * item's child view is clicked. initView finds the child views and uses the current language id to
 * decide whether the extra-language row is shown. setChineseInfo then fills those views and stores
 * the pinyin list that onItemChildClick later reads by position. playAudio and stopPlaying share
 * the single mediaPlayer field, and setPrintType turns click sound off.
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

/**
 * As an OnItemChildClickListener, this view treats the clicked adapter position as an index into
 * pinyinList, so the adapter's rows must be in the same order as that list.
 */
public class WordDetailA4View extends RelativeLayout implements OnItemChildClickListener {


    /**
     * Elements are cast to LearnChineseWordDetailsEntity.PinyinDTO wherever they are read.
     * setChineseInfo replaces this list with whatever the entity returns, which can be null.
     */
    private List pinyinList = new ArrayList<>();
    /**
     * Holds at most one player; playAudio releases the old one before storing a new one, and
     * stopPlaying clears it.
     */
    private MediaPlayer mediaPlayer;
    private ImageView imageView;
    private TextView originalTextView;
    private TextView englishTextView;
    private TextView otherTextView;
    private TextView otherTitleView;
    private LearnChineseWordDetailsEntity wordDetails;
    private LinearLayout englishLayout;
    private LinearLayout otherLayout;
    private boolean printType = false;// 为 true 时点击不播放发音

    public WordDetailA4View(Context context) {
        super(context);
        initView(context);
    }

    public WordDetailA4View(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WordDetailA4View(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so the child fields are set before any public method can use
     * them.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_word_detail_a4, this);
        imageView = findViewById(R.id.ivAnime);
        originalTextView = findViewById(R.id.tvOriginalText);
        englishTextView = findViewById(R.id.tvEnglish);
        otherTitleView = findViewById(R.id.tvOtherTitle);
        otherTextView = findViewById(R.id.tvOther);
        englishLayout = findViewById(R.id.llEnglish);
        otherLayout = findViewById(R.id.llOther);

        // The language id is read only once, at inflation, so a later language change does not
        // update the row's visibility or title on this instance.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        // Language ids 1, -1 and 3 get no extra-language row. The same ids are skipped in
        // setChineseInfo, so both checks must change together.
        if (languageId == 1 || languageId == -1 || languageId == 3) {
            otherLayout.setVisibility(GONE);
        } else {
            otherLayout.setVisibility(VISIBLE);
            // The row title is the display name that CommonUtil gives for the same language id
            // that setChineseInfo uses to pick the translated name.
            otherTitleView.setText(CommonUtil.getInstance().getLanguageName(languageId));
        }

    }


    /**
     * Each call releases the previous MediaPlayer, if any, before making a new one and storing it
     * in the field.
     */
    private void playAudio(String path) {


        try {
            // Releasing first means repeated taps never leave an earlier player holding its
            // resources.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(path);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            if (audioManager != null) {
                int streamVolume = audioManager
                        .getStreamVolume(AudioManager.STREAM_MUSIC);
                Logger.debug("streamVolume = " + streamVolume);
                // This is only a warning; with a volume of 4 the toast shows and playback still
                // goes ahead, and with 5 or more no toast shows.
                if (streamVolume < 5) {
                    ToastUtils.showText(getResources().getString(R.string.str_learn_Chinese_voice_2_small));
                }
            }
            // The prepared listener is attached after prepareAsync. start() acts on the player
            // that finished preparing.
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            // A bad path or data source lands here and no sound plays, but the new unprepared
            // player stays in mediaPlayer until the next playAudio or stopPlaying call.
            e.printStackTrace();
        }
    }

    /**
     * 停止播放发音
     */
    public void stopPlaying() {
        // A player that exists but is not playing, for example one still preparing or one that has
        // finished, is neither stopped nor released here.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    public ImageView getImageView() {
        return imageView;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        try {
            // With printType true, clicks are ignored and pinyinList is not touched.
            if (!printType) {
                // A position outside the list, or a null list, throws here; the catch below
                // swallows it, so nothing plays.
                if (pinyinList.get(position) != null) {
                    playAudio(((LearnChineseWordDetailsEntity.PinyinDTO) pinyinList.get(position)).getMp3());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setChineseInfo(LearnChineseWordDetailsEntity learnChineseWordDetailsEntity) {
        try {
            // Stored on the view along with the list below.
            this.wordDetails = learnChineseWordDetailsEntity;
            String face_img = learnChineseWordDetailsEntity.getFace_img();
            String name_3 = learnChineseWordDetailsEntity.getName_3();
            englishTextView.setText(name_3);

            // From here on, click positions are resolved against this new list.
            pinyinList = learnChineseWordDetailsEntity.getPinyin();
            if (pinyinList != null && pinyinList.size() > 0) {
                // Only the first pinyin is shown in the text view; the other entries can be
                // reached only through item clicks.
                originalTextView.setText(((LearnChineseWordDetailsEntity.PinyinDTO) pinyinList.get(0)).getPinyin());
            }
            int languageId = LanguageManager.getInstance().getCurrentLanguageId();
            // These ids match the ones initView hides the row for, so no translated name is
            // written into the hidden row.
            if (languageId == 1 || languageId == -1 || languageId == 3) {

            } else {
                // Each id from 2 and from 4 to 19 picks the getter with the same number, so id 5
                // shows getName_5(). An id with no case, such as 20, leaves the text view's
                // previous content.
                switch (languageId) {

                    case 2:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_2());

                        break;
                    case 4:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_4());

                        break;
                    case 5:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_5());

                        break;
                    case 6:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_6());

                        break;
                    case 7:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_7());

                        break;
                    case 8:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_8());

                        break;
                    case 9:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_9());

                        break;
                    case 10:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_10());

                        break;
                    case 11:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_11());

                        break;
                    case 12:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_12());

                        break;
                    case 13:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_13());

                        break;
                    case 14:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_14());

                        break;
                    case 15:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_15());

                        break;
                    case 16:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_16());

                        break;
                    case 17:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_17());

                        break;
                    case 18:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_18());

                        break;
                    case 19:
                        otherTextView.setText(learnChineseWordDetailsEntity.getName_19());

                        break;
                }
            }
            // The loader is picked by suffix: "a.gif" goes to loadWordGif, "a.svg" to
            // loadAsSVGImage, and anything else to loadImageSafe. A null face_img throws here, but
            // the texts above have already been set.
            if (face_img.endsWith("gif")) {
                ImageLoader2.loadWordGif(getContext(), face_img, imageView);
            } else if (face_img.endsWith("svg")) {
                ImageLoader2.loadAsSVGImage(getContext(), face_img, imageView);
            } else {
                ImageLoader2.loadImageSafe(getContext(), face_img, imageView);
            }
        } catch (Exception e) {
            // Any failure ends the update at that point, and the views keep whatever was set
            // before it.
            e.printStackTrace();
        }
    }

    /**
     * Can be called at any time, because each click checks the flag again.
     */
    public void setPrintType(boolean printType) {
        this.printType = printType;
    }

}

/*
 * Shows one Chinese word's details: the first pinyin, the English name, a name in the current app
 * language and a stroke-order picture in a GifImageView. Tapping the pinyin text plays the first
 * pronunciation, and an item child click plays the pinyin at that position. setChineseInfo fills
 * the views and stores the pinyin list that both click handlers read. The single mediaPlayer field
 * is shared by playAudio, playCachedAudio and releasePlayback. A main-thread Handler can also play
 * a cached sound file or show a cached gif, and releasePlayback drops any such pending work.
 */
package com.welmelio.peripage.mvp.ui.weight;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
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
import com.welmelio.peripage.mvp.ui.weight.gif.GifImageView;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.ImageLoader2;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.ToastUtils;

import log.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is both the pinyin text's OnClickListener and the adapter's item-child listener, so two
 * paths lead into playAudio.
 */
public class WordDetailView extends RelativeLayout implements OnItemChildClickListener, View.OnClickListener {


    /**
     * Elements are cast to LearnChineseWordDetailsEntity.PinyinDTO wherever they are read.
     * setChineseInfo replaces this list with whatever the entity returns, which can be null.
     */
    private List pinyinList = new ArrayList<>();
    /**
     * Holds at most one player; playAudio and playCachedAudio both release the old one before
     * storing a new one.
     */
    private MediaPlayer mediaPlayer;
    private GifImageView gifImageView;
    private TextView originalTextView;
    private TextView englishTextView;
    private TextView otherTextView;
    private TextView otherTitleView;
    private LearnChineseWordDetailsEntity wordDetails;
    private LinearLayout englishLayout;
    private LinearLayout otherLayout;
    private boolean printType = false;// 为 true 时点击不播放发音

    public WordDetailView(Context context) {
        super(context);
        initView(context);
    }

    public WordDetailView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WordDetailView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from every constructor, so the views, the language row state and the text click
     * listener are ready before any public method runs.
     */
    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_word_detail, this);
        gifImageView = findViewById(R.id.ivAnime);
        originalTextView = findViewById(R.id.tvOriginalText);
        englishTextView = findViewById(R.id.tvEnglish);
        otherTitleView = findViewById(R.id.tvOtherTitle);
        otherTextView = findViewById(R.id.tvOther);
        englishLayout = findViewById(R.id.llEnglish);
        otherLayout = findViewById(R.id.llOther);

        // Ids 1, -1 and 3 hide the extra-language row. setChineseInfo skips the same ids, so both
        // checks must change together.
        int languageId = LanguageManager.getInstance().getCurrentLanguageId();
        if (languageId == 1 || languageId == -1 || languageId ==3) {
            otherLayout.setVisibility(GONE);
        } else {
            otherLayout.setVisibility(VISIBLE);
            otherTitleView.setText(CommonUtil.getInstance().getLanguageName(languageId));
        }
        // Tapping the pinyin text goes to onClick, which always plays the first pinyin, whichever
        // one is displayed.
        originalTextView.setOnClickListener(this);

    }

    // 1: 播放缓存的发音；2: 从缓存文件加载 gif 并播放
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    playCachedAudio();
                    break;
                case 2:
                    // The gif is read from a fixed cache path given by ImageLoader2. If that file
                    // is missing, nothing changes and no error shows.
                    String gifPath = ImageLoader2.getWordGifDir(getContext());
                    File gifFile = new File(gifPath);
                    if (gifFile.exists()) {
                        try {
                            byte[] buffer = FileUtil.readBytes(gifFile);
                            // The whole file is loaded into memory and handed to the GifImageView
                            // before its animation starts. A read or decode failure is caught, and
                            // the view keeps its earlier content.
                            gifImageView.setBytes(buffer);
                            gifImageView.startAnimation();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
            }
        }
    };

    /**
     * Releases any earlier player before creating a new one, as playAudio does. An empty or missing
     * cache file gives silence with no message.
     */
    private void playCachedAudio() {


        // The cached voice file path comes from ImageLoader2, so only one cached pronunciation can
        // be played this way at a time.
        String audioPath = ImageLoader2.getVoiceDir(getContext());
        if (mediaPlayer != null) {
            // Unlike playAudio, this calls stop() before release() on the earlier player.
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        File f = new File(audioPath);
        // A zero-length file counts as absent. With no file, the old player is already released,
        // so mediaPlayer stays null.
        if (f.exists() && f.length() > 0) {
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(audioPath);
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        // Starts the player stored in the field at the moment preparation
                        // finishes.
                        mediaPlayer.start();
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Like playCachedAudio, this releases the previous player before creating a new one. It also
     * warns when the volume is below 5.
     */
    private void playAudio(String path) {

        try {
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
            mediaPlayer.prepareAsync();
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                }
            });
        } catch (Exception e) {
            // A bad path or data source lands here and no sound plays, but the new unprepared
            // player stays in mediaPlayer until the next call replaces it.
            e.printStackTrace();
        }
    }

    public void releasePlayback() {
        // A player that exists but is not playing, for example one still preparing, is left as it
        // is.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Dropping queued messages keeps a cached sound or gif from starting after playback has
        // been released.
        messageHandler.removeMessages(1);
        messageHandler.removeMessages(2);


    }

    public ImageView getImageView() {
        return gifImageView;
    }

    @Override
    public void onClick(View v) {
        try {
            // With printType true, taps on the pinyin text do nothing.
            if (!printType) {
                // A null or empty list means no word has been set yet or the word has no pinyin,
                // so the tap is ignored.
                if (pinyinList != null && pinyinList.size() > 0) {
                    if (pinyinList.get(0) != null) {
                        playAudio(((LearnChineseWordDetailsEntity.PinyinDTO) pinyinList.get(0)).getMp3());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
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

    /**
     * Field values are written in order, and an exception stops the rest, so earlier texts stay
     * set even if the image step fails.
     */
    public void setChineseInfo(LearnChineseWordDetailsEntity learnChineseWordDetailsEntity) {
        try {
            this.wordDetails = learnChineseWordDetailsEntity;
            // The stroke-order image is shown in this view, where WordDetailA4View uses the face
            // image instead.
            String stoke_gif = learnChineseWordDetailsEntity.getStroke_gif();
            String name_3 = learnChineseWordDetailsEntity.getName_3();
            englishTextView.setText(name_3);

            // From here on, both click handlers read this new list.
            pinyinList = learnChineseWordDetailsEntity.getPinyin();
            if (pinyinList != null && pinyinList.size() > 0) {
                // Only the first pinyin is displayed, which is also the one onClick plays.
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
            // loadAsSVGImage, and anything else to loadImageSafe, all targeting the GifImageView.
            // A null stroke value throws here and is caught below.
            if (stoke_gif.endsWith("gif")) {
                ImageLoader2.loadWordGif(getContext(), stoke_gif, gifImageView);
            } else if (stoke_gif.endsWith("svg")) {
                ImageLoader2.loadAsSVGImage(getContext(), stoke_gif, gifImageView);
            } else {
                ImageLoader2.loadImageSafe(getContext(), stoke_gif, gifImageView);
            }
        } catch (Exception e) {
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

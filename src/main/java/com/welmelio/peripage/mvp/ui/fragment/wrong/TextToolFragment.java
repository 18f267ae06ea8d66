/*
 * Provides the text styling panel: font size through a seek bar and plus/minus buttons that repeat
 * while held, a two-column typeface grid, alignment, and bold, italic and underline toggles. Each
 * change is saved in preferences keyed by fontIndex and posted on EventBus as a MessageEvent whose
 * code names the setting: 10097 size, 10098 to 10100 styles, 10101 gravity and 10112 typeface.
 * initView must bind the views before initData(Bundle) builds the adapter and its size header.
 * setColorIndex later switches which preference slot is read and written. onEvent reloads the
 * typeface list when codes 10053 or 10128 arrive.
 */
package com.welmelio.peripage.mvp.ui.fragment.wrong;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welmelio.peripage.R;
import com.welmelio.peripage.base.BaseBindingFragment;
import com.welmelio.peripage.databinding.FragmentTextToolBinding;
import com.welmelio.peripage.mvp.model.entity.TtfDbEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.event.MessageEvent;
import com.welmelio.peripage.mvp.presenter.CommonFragmentPresenter;
import com.welmelio.peripage.mvp.presenter.wrong.TextToolPresenter;
import com.welmelio.peripage.mvp.ui.activity.wrong.FontStoreActivity;
import com.welmelio.peripage.mvp.ui.adapter.wrong.NotesTypefaceAdapter;
import com.welmelio.peripage.mvp.ui.weight.textStyles.TextStylesView;
import com.welmelio.peripage.util.FileUtil;
import com.welmelio.peripage.util.LanguageManager;
import com.welmelio.peripage.util.PreferencesUtils;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import callback.OnItemClickListener2;

import app.di.DaggerTextToolComponent;

import contract.PrintPreviewView;
import contract.TextToolView;

import log.Logger;

import com.jess.arms.di.component.AppComponent;

import click.ClickUtils;

/**
 * 文本工具
 */
public class TextToolFragment extends BaseBindingFragment<TextToolPresenter, FragmentTextToolBinding> implements TextToolView, TextStylesView.TtfClickListener, PrintPreviewView {

  private TextStylesView textStylesView;
  private IndicatorSeekBar sizeSeekBar;
  private ImageView fontSizeUpBtn;
  private ImageView fontSizeDownBtn;
  private LinearLayout contentLayout;
  private LinearLayout fontLayout;
  private LinearLayout alignLayout;
  private NotesTypefaceAdapter typefaceAdapter;
  private ImageView alignLeftIcon;
  private ImageView alignCenterIcon;
  private ImageView alignRightIcon;
  private LinearLayout boldLayout;
  private View fontTitleLine;
  private View alignTitleLine;
  private View boldTitleLine;
  private ImageView boldIcon;
  private ImageView italicIcon;
  private ImageView underlineIcon;
  private RecyclerView typefaceRecycler;

  private TtfEntity selectedTtf;
  CommonFragmentPresenter commonPresenter;
  private int colorBtn5 = 0;
  /**
   * Suffix for the "font_size" and "font_style" preference keys, starting at 6; when it equals 9,
   * setSelection receives true as its first argument.
   */
  private int fontIndex = 6;
  private boolean isBold = false;
  private boolean isItalic = false;
  private boolean isUnderline = false;
  /**
   * downTime is set on the UI thread, while the repeat thread keeps writing pressEndTime;
   * ACTION_UP compares the two to tell a tap from a hold.
   */
  private long downTime;
  private long pressEndTime;


  /**
   * Loop flag for the repeat thread: set on press, cleared on release or cancel.
   */
  private boolean longPressing;

  /**
   * Steps one unit up to a ceiling of 100, then re-reads the bar's own progress before saving and
   * posting it. Example: 99 becomes 100 and is saved; at 100 nothing happens.
   */
  private void increaseFontSize() {
    int progress = sizeSeekBar.getProgress();
    if (progress < 100) {
      // setProgress here is not from the user, so the seek listener does not save or post; this
      // method does both itself.
      sizeSeekBar.setProgress(++progress);
      int size = sizeSeekBar.getProgress();
      Logger.debug("当前字体大小为：size = " + size);
      PreferencesUtils.putInt("font_size" + fontIndex, size);
      EventBus.getDefault().post(new MessageEvent(10097, Integer.valueOf(size)));
    }
  }

  /**
   * Mirror of increaseFontSize with a floor of 12: 13 becomes 12, and at 12 nothing happens.
   */
  private void decreaseFontSize() {
    int progress = sizeSeekBar.getProgress();
    if (progress > 12) {
      sizeSeekBar.setProgress(--progress);
      int size = sizeSeekBar.getProgress();
      Logger.debug("当前字体大小为：size = " + size);
      PreferencesUtils.putInt("font_size" + fontIndex, size);
      EventBus.getDefault().post(new MessageEvent(10097, Integer.valueOf(size)));
    }
  }

  /**
   * Shows the font panel and its title underline and hides the other two panels. Any exception,
   * such as null views before initView, is printed instead of thrown.
   */
  private void showFontPanel() {
    try {
      alignLayout.setVisibility(View.GONE);
      boldLayout.setVisibility(View.GONE);
      fontTitleLine.setVisibility(View.VISIBLE);
      alignTitleLine.setVisibility(View.GONE);
      boldTitleLine.setVisibility(View.GONE);
      fontLayout.setVisibility(View.VISIBLE);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Handler created with no Looper argument, so it is tied to the thread that builds the fragment;
   * it lets the repeat thread run size steps there. what 1 increases the size, 2 decreases it.
   */
  private Handler fontSizeHandler = new Handler() {
    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
        case 1:
          // 增大字号
          increaseFontSize();
          break;
        case 2:
          // 减小字号
          decreaseFontSize();
          break;
        default:
          break;
      }

    }
  };

  /**
   * Press-and-hold logic shared by both size buttons, and ignored for other views. On ACTION_DOWN
   * a thread starts and, after 500 ms, sends one step every 100 ms until release. Example: holding
   * for 800 ms gives steps near 500 and 600 ms, and so on.
   */
  private void handleFontTouch(View view, boolean isIncrease, MotionEvent ev) {
    if (view.getId() == R.id.iv_font_reduce || view.getId() == R.id.iv_font_add) {
      if (ev.getAction() == MotionEvent.ACTION_DOWN) {
        downTime = System.currentTimeMillis();

        // 开启子线程，长按时连续调整字号
        longPressing = true;
        new Thread() {
          @Override
          public void run() {
            long waitTime;
            while (longPressing) {
              pressEndTime = System.currentTimeMillis();
              waitTime = pressEndTime - downTime;
              // Until 500 ms have passed, the loop only refreshes pressEndTime and does not sleep.
              if (waitTime >= 500) {
                Message msg = fontSizeHandler.obtainMessage();
                msg.what = isIncrease ? 1 : 2;
                fontSizeHandler.sendMessage(msg);


                try {
                  Thread.sleep(100);
                } catch (InterruptedException e) {
                  e.printStackTrace();
                }

              }
            }
          }
        }.start();

      } else if (ev.getAction() == MotionEvent.ACTION_UP) {
        longPressing = false;


        // pressEndTime holds the last time seen by the thread, so a release at about 300 ms counts
        // as a tap and sends exactly one step. Holds of 500 ms or more get no extra step.
        if (pressEndTime - downTime < 500) {
          // 单击：调整一次字号
          Message msg = fontSizeHandler.obtainMessage();
          msg.what = isIncrease ? 1 : 2;
          fontSizeHandler.sendMessage(msg);
        }
      } else if (ev.getAction() == MotionEvent.ACTION_CANCEL) {
        // Cancel stops the repeat without the single tap step.
        longPressing = false;
      }
    }
  }

  /**
   * Builds the adapter header: restores the saved size for this slot (default 22), wires the bar
   * and buttons, and installs the typeface click handling. typefaceAdapter must already exist.
   */
  private void initFontHeader() {
    View view = LayoutInflater.from(context).inflate(R.layout.header_label_font, null);
    fontSizeDownBtn = view.findViewById(R.id.iv_font_reduce);
    sizeSeekBar = view.findViewById(R.id.sizeSeekBar);
    fontSizeUpBtn = view.findViewById(R.id.iv_font_add);

    int fontSize = PreferencesUtils.getInt("font_size" + fontIndex, 22);
    sizeSeekBar.setProgress(fontSize);
    int currentLanguageId = LanguageManager.getInstance().getCurrentLanguageId();
    // The bar is laid out right-to-left when the current language id is 18.
    sizeSeekBar.setR2L(currentLanguageId == 18);

    sizeSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
      @Override
      public void onSeeking(SeekParams seekParams) {
        // The button dimming uses the same 12 and 100 bounds as the step methods. Only changes
        // made by the user are saved and posted, so programmatic setProgress calls do not post
        // twice.
        int size = seekParams.progress;
        if (size <= 12) {
          fontSizeDownBtn.setAlpha(0.3F);
          fontSizeDownBtn.setClickable(false);
        } else if (size >= 100) {
          fontSizeUpBtn.setAlpha(0.3F);
          fontSizeUpBtn.setClickable(false);
        } else {
          fontSizeDownBtn.setAlpha(1.0F);
          fontSizeUpBtn.setAlpha(1.0F);
          fontSizeDownBtn.setClickable(true);
          fontSizeUpBtn.setClickable(true);
        }
        Logger.debug("当前字体大小为：size = " + size);
        if (seekParams.fromUser) {
          PreferencesUtils.putInt("font_size" + fontIndex, size);
          EventBus.getDefault().post(new MessageEvent(10097, size));

        }
      }

      @Override
      public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

      }

      @Override
      public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

      }
    });

    fontSizeDownBtn.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        handleFontTouch(v, false, event);
        // Returning true keeps the whole gesture here, so the later ACTION_UP or ACTION_CANCEL
        // also reaches handleFontTouch.
        return true;
      }
    });

    fontSizeUpBtn.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        handleFontTouch(v, true, event);
        return true;
      }
    });

    typefaceAdapter.setHeaderView(view);
    // Keeps the size header visible even when the typeface list is empty.
    typefaceAdapter.setHeaderWithEmptyEnable(true);


    // An id of -2 opens the font store. An id of -1 is selected and posted with no file check. Any
    // other id needs its font file to exist and load. If it does not, the item is still marked
    // selected, but nothing is saved and a sticky 10069 event carrying the entity is posted. A
    // later subscriber can still receive it.
    typefaceAdapter.setItemClickListener(new OnItemClickListener2() {
      @Override
      public void onItemClick(int position, Object o) {
        TtfDbEntity ttfDbEntity = (TtfDbEntity) o;
        int ttfId = ttfDbEntity.getTtfId();
        if (ttfId == -2) {
          // 跳转到字体商店
          FontStoreActivity.launch(context, fontIndex, false);
        } else if (ttfId == -1) {
          PreferencesUtils.putInt("font_style" + fontIndex, ttfId);
          EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
          typefaceAdapter.setSelection(fontIndex == 9, position);
        } else {
          File fontFile = FileUtil.getFontFile(ttfId);
          if (fontFile.exists()) {
            Typeface typeface = Typeface.createFromFile(fontFile.getPath());
            if (typeface != null) {
              // 如果字体可用，发送事件
              PreferencesUtils.putInt("font_style" + fontIndex, ttfId);
              EventBus.getDefault().post(new MessageEvent(10112, ttfDbEntity));
              typefaceAdapter.setSelection(fontIndex == 9, position);
            } else {
              // 如果字体不可用，发送更新请求
              typefaceAdapter.setSelection(fontIndex == 9, position);
              EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
            }
          } else {
            // 如果字体文件不存在，发送更新请求
            typefaceAdapter.setSelection(fontIndex == 9, position);
            EventBus.getDefault().postSticky(new MessageEvent(10069, ttfDbEntity));
          }
        }
      }
    });
  }

  @Override
  public void initData(Bundle savedInstanceState) {
    // Order matters: the adapter is created first, the header and click listener are attached to
    // it, and only then is it set on the recycler.
    List<TtfDbEntity> ttfData = presenter.getTtfData();

    // 字体集合
    typefaceAdapter = new NotesTypefaceAdapter(ttfData, fontIndex);


    GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
    typefaceRecycler.setLayoutManager(gridLayoutManager);
    // 添加字号设置头部
    initFontHeader();
    // 设置适配器
    typefaceRecycler.setAdapter(typefaceAdapter);
  }


  /**
   * In each alignment method, full opacity marks the active icon and 0.3 the others. The null
   * checks let these run before initView, and the event is still posted. The value posted with
   * code 10101 is the Gravity constant.
   */
  public void alignCenter() {
    if (alignLeftIcon != null) {
      alignLeftIcon.setAlpha(0.3F);
    }
    if (alignCenterIcon != null) {
      alignCenterIcon.setAlpha(1.0F);
    }
    if (alignRightIcon != null) {
      alignRightIcon.setAlpha(0.3F);
    }
    EventBus.getDefault().post(new MessageEvent(10101, Gravity.CENTER));
  }

  public void alignLeft() {
    if (alignLeftIcon != null) {
      alignLeftIcon.setAlpha(1.0F);
    }
    if (alignCenterIcon != null) {
      alignCenterIcon.setAlpha(0.3F);
    }
    if (alignRightIcon != null) {
      alignRightIcon.setAlpha(0.3F);
    }
    EventBus.getDefault().post(new MessageEvent(10101, Gravity.LEFT));
  }

  @Override
  protected void initView() {
    textStylesView = binding.textStylesView;
    contentLayout = binding.llContent;
    fontLayout = binding.llFont;
    alignLayout = binding.llAlign;
    alignLeftIcon = binding.ivAlignLeft;
    alignCenterIcon = binding.ivAlignCenter;
    alignRightIcon = binding.ivAlignRight;
    boldLayout = binding.llBold;
    boldIcon = binding.ivBold;
    italicIcon = binding.ivItalic;
    underlineIcon = binding.ivUnderline;
    typefaceRecycler = binding.rvTypeface;
    fontTitleLine = binding.lineTitleFont;
    alignTitleLine = binding.lineTitleAlign;
    boldTitleLine = binding.lineTitleBold;
  }

  public void alignRight() {
    if (alignLeftIcon != null) {
      alignLeftIcon.setAlpha(0.3F);
    }
    if (alignCenterIcon != null) {
      alignCenterIcon.setAlpha(0.3F);
    }
    if (alignRightIcon != null) {
      alignRightIcon.setAlpha(1.0F);
    }
    EventBus.getDefault().post(new MessageEvent(10101, Gravity.RIGHT));
  }

  @Override
  protected void initData() {
    binding.ivTitleFont.setOnClickListener(this::onToolClick);
    binding.ivTitleAlign.setOnClickListener(this::onToolClick);
    binding.ivTitleBold.setOnClickListener(this::onToolClick);
    binding.ivBold.setOnClickListener(this::onToolClick);
    binding.ivItalic.setOnClickListener(this::onToolClick);
    binding.ivUnderline.setOnClickListener(this::onToolClick);
    binding.ivAlignLeft.setOnClickListener(this::onToolClick);
    binding.ivAlignCenter.setOnClickListener(this::onToolClick);
    binding.ivAlignRight.setOnClickListener(this::onToolClick);

  }


  /**
   * The parameter order is bold, underline, italic. Each style is updated and posted only when its
   * icon is bound; otherwise its flag keeps its old value.
   */
  public void setStyleStates(boolean bold, boolean underline, boolean italic) {
    if (boldIcon != null) {
      isBold = bold;
      boldIcon.setAlpha(bold ? 1.0F : 0.3F);
      EventBus.getDefault().post(new MessageEvent(10098, isBold));
    }
    if (italicIcon != null) {
      isItalic = italic;
      italicIcon.setAlpha(italic ? 1.0F : 0.3F);
      EventBus.getDefault().post(new MessageEvent(10099, isItalic));
    }
    if (underlineIcon != null) {
      isUnderline = underline;
      underlineIcon.setAlpha(underline ? 1.0F : 0.3F);
      EventBus.getDefault().post(new MessageEvent(10100, isUnderline));
    }

  }

  @Override
  public void hideLoading() {
    dismissLoadingDialog();
  }

  public void setFontSize(float size) {
    // Moves the bar without writing preferences or posting a size event.
    if (sizeSeekBar != null) {
      sizeSeekBar.setProgress(size);
    }
  }

  public void onToolClick(View view) {
    // Repeated fast clicks are dropped before any toggle flips.
    if (ClickUtils.isFastClick(view)) {
      return;
    }

    switch (view.getId()) {
      case R.id.iv_align_center:
        alignCenter();
        break;
      case R.id.iv_align_left:
        alignLeft();
        break;
      case R.id.iv_align_right:
        alignRight();
        break;
      case R.id.iv_bold:
        // Each toggle flips its flag, shows it as opacity 1.0 or 0.3, and posts the new boolean.
        isBold = !isBold;
        // 更新UI显示
        boldIcon.setAlpha(isBold ? 1.0f : 0.3f); // 根据布尔值设置字体的透明度
        EventBus.getDefault().post(new MessageEvent(10098, isBold));
        break;
      case R.id.iv_italic:
        isItalic = !isItalic;
        // 更新UI显示
        italicIcon.setAlpha(isItalic ? 1.0f : 0.3f); // 根据布尔值设置字体的透明度
        EventBus.getDefault().post(new MessageEvent(10099, isItalic));
        break;
      case R.id.iv_underline:
        isUnderline = !isUnderline;
        // 更新UI显示
        underlineIcon.setAlpha(isUnderline ? 1.0f : 0.3f); // 根据布尔值设置字体的透明度
        EventBus.getDefault().post(new MessageEvent(10100, isUnderline));
        break;
      case R.id.iv_title_font:
        showFontPanel();
        break;
      // Title icons switch which of the three panels, and which title underline, is visible.
      case R.id.iv_title_align:
        fontLayout.setVisibility(View.GONE);
        alignLayout.setVisibility(View.VISIBLE);
        boldLayout.setVisibility(View.GONE);
        fontTitleLine.setVisibility(View.GONE);
        alignTitleLine.setVisibility(View.VISIBLE);
        boldTitleLine.setVisibility(View.GONE);
        break;
      case R.id.iv_title_bold:
        fontLayout.setVisibility(View.GONE);
        alignLayout.setVisibility(View.GONE);
        boldLayout.setVisibility(View.VISIBLE);
        fontTitleLine.setVisibility(View.GONE);
        alignTitleLine.setVisibility(View.GONE);
        boldTitleLine.setVisibility(View.VISIBLE);
        break;
      default:
        break;
    }
  }


  @Override
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onEvent(MessageEvent event) {
    super.onEvent(event);
    int code = event.getEventCode();
    // Both codes reload the list from the presenter into the existing adapter.
    switch (code) {
      case 10053:
      case 10128:
        List<TtfDbEntity> ttfData = presenter.getTtfData();
        typefaceAdapter.setList(ttfData);
        break;
    }
  }


  @Override
  public void onTtfClick(TtfEntity ttfEntity) {
    try {
      if (selectedTtf != null && selectedTtf.getId() != ttfEntity.getId()) {
        selectedTtf = ttfEntity;
      }
      EventBus.getDefault().post(new MessageEvent(10112, ttfEntity));
    } catch (Exception exception) {
      exception.printStackTrace();
    }
  }


  /**
   * Changes the preference slot and then marks the first list entry whose ttfId matches the saved
   * style for that slot (default -1). If nothing matches, the selection is left alone. Without a
   * presenter, only fontIndex changes.
   */
  public void setColorIndex(int colorIndex) {
    fontIndex = colorIndex;
    if (presenter != null) {
      List<TtfDbEntity> ttfData = presenter.getTtfData();
      int savedStyle = PreferencesUtils.getInt("font_style" + colorIndex, -1);
      for (int i = 0; i < ttfData.size(); i++) {
        if (savedStyle == ttfData.get(i).getTtfId()) {
          if (typefaceAdapter != null) {
            typefaceAdapter.setSelection(fontIndex == 9, i);

          }
          return; // 找到并设置选中状态后返回，避免不必要的遍历
        }
      }
    }
  }

  @Override
  public void showLoading() {
    showLoadingDialog(false);
  }


  /**
   * Opens the font panel first, then shows the outer content layout.
   */
  public void showPageLine() {
    showFontPanel();
    if (contentLayout != null) {
      contentLayout.setVisibility(View.VISIBLE);
    }

  }

  @Override
  protected FragmentTextToolBinding inflateBinding(LayoutInflater inflater, ViewGroup container) {
    // Inflates with the fragment's own inflater; the container argument is not used.
    return FragmentTextToolBinding.inflate(getLayoutInflater());
  }


  @Override
  public void setupFragmentComponent(AppComponent appComponent) {
    DaggerTextToolComponent
            .builder()
            .appComponent(appComponent)
            .view(this)
            .commonView(this)
            .build()
            .inject(this);
  }
}

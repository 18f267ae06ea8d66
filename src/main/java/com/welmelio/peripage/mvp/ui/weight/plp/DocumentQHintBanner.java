/*
 * Shows hint pages whose images are drawable resource ids. init optionally reads a banner style
 * from XML, then configures the banner with autoplay off. setBannerImages keeps its own list of
 * the entities, derives parallel image-id and title lists, and starts the banner.
 */
package com.welmelio.peripage.mvp.ui.weight.plp;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.welmelio.peripage.R;
import com.welmelio.peripage.mvp.model.entity.DocumentQHintEntity;
import com.welmelio.peripage.mvp.ui.weight.plp.banner.Banner;
import com.welmelio.peripage.mvp.ui.weight.plp.banner.BannerLoader;

import java.util.ArrayList;
import java.util.List;

public class DocumentQHintBanner extends Banner {

    private BannerLoader bannerLoader;
    private List<DocumentQHintEntity> hintEntities;
    private int bannerStyle;

    public DocumentQHintBanner(Context context) {
        super(context);
        init(context, null);
    }

    public DocumentQHintBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DocumentQHintBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Banner);
            // Index 0 of the Banner styleable is the style. When the attribute is absent, the
            // field's current value (0 on construction) is kept.
            bannerStyle = typedArray.getInteger(0, bannerStyle);
        }
        bannerLoader = new BannerLoader();
        this.setAutoPlay(false)
                .setBannerStyle(bannerStyle)
                .setImageLoader(bannerLoader)
                .setDelayTime(5000)
                .setPageMargin(6)
                .setOffscreenPageLimit(2)
        ;

    }

    /**
     * The entities are kept as a copy in hintEntities, which is cleared each call so no old
     * items remain. Images are resource ids, not URIs.
     */
    public void setBannerImages(List<DocumentQHintEntity> addimgs) {
        if (addimgs == null) {
            return;
        }
        try {
            if (hintEntities == null) {
                hintEntities = new ArrayList<>();
            }
            hintEntities.clear();
            hintEntities.addAll(addimgs);

            // Image ids and titles are built in entity order, so each title stays paired with its
            // image.
            List<Integer> imgs = new ArrayList<>();
            for (DocumentQHintEntity item : addimgs) {
                imgs.add(item.getImage_uri());
            }
            List<String> tits = new ArrayList<>();
            for (DocumentQHintEntity item : addimgs) {
                tits.add(item.getName());
            }
            setImages(imgs);
            setBannerTitles(tits);
            // Autoplay stays off from init, so start() shows the pages without cycling through
            // them.
            start();
        }catch (Exception e) {
            e.printStackTrace();
        }

    }

}

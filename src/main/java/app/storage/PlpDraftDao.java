/*
 * Stores printed labels in LitePal together with their content rows and per-content style rows,
 * and rebuilds them for paged lists. The three tables are tied together by a shared printTime
 * value, and a style is matched to its content by text as well. findLabelWithContent reloads a
 * label and hangs its content and styles back on it. saveLabel looks for a stored label with the
 * incoming entity's printTime, then either inserts a new label built from one of four source types
 * or updates the found one, moving its rows to a fresh printTime, and caches the result in
 * preferences under "plpPrintEntity". Most query failures are printed and swallowed.
 */
package app.storage;

import com.welmelio.peripage.mvp.model.entity.plp.EditorBean;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpContentBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPrintCommonEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpStyleBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.util.CommonUtil;
import com.welmelio.peripage.util.PreferencesUtils;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

import app.session.AppSession;
import log.Logger;

public class PlpDraftDao {

    /**
     * Created on the first getInstance call; synchronized so concurrent first calls share one
     * instance.
     */
    private static PlpDraftDao instance;

    private PlpDraftDao() {
    }

    public synchronized static PlpDraftDao getInstance() {
        if (instance == null) {
            instance = new PlpDraftDao();
        }
        return instance;
    }

    // delete

    public void deleteAllPlp() {
        // All three deletes share one try block, so an exception in one skips the ones after it;
        // content and style rows are not touched here.
        try {
            int deleteAllCount = -1;
            deleteAllCount = LitePal.deleteAll(EditorBean.class); // 返回删除的数据条数；
            Logger.log("deleteAllEditorBean: deleteAllCount = " + deleteAllCount);
            deleteAllCount = LitePal.deleteAll(GetUserPlpLabelBean.class); // 返回删除的数据条数；
            Logger.log("deleteAllGetUserPlpLabelBean: deleteAllCount = " + deleteAllCount);
            deleteAllCount = LitePal.deleteAll(TemplateListBean.class); // 返回删除的数据条数；
            Logger.log("deleteAllTemplateListBean: deleteAllCount = " + deleteAllCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The id string is parsed with Long.valueOf inside this method's try, so a non-numeric id is
     * caught here and nothing is deleted.
     */
    public void deleteById(String id) {
        int deleteUserPlpById = 0;
        try {
            // Loaded first because its printTime is the key to the content and style rows that go
            // with it.
            GetUserPlpLabelBean dbEntity = findUserPlpLabelById(id);
            if (dbEntity != null) {
                long firstSaveTime = dbEntity.getPrintTime();
                List<PlpContentBean> content = findContentByPrintTime(firstSaveTime);
                if (content != null && content.size() > 0) {
                    // only the style of the first content entry is removed
                    deleteStyleByPrintTimeAndText(firstSaveTime, content.get(0).getText());
                    // Removes every content row sharing the label's printTime.
                    deleteContentByPrintTime(firstSaveTime);
                }
            }
            // Runs even when no stored label was found, in which case it deletes nothing and logs
            // 0.
            deleteUserPlpById = LitePal.deleteAll(GetUserPlpLabelBean.class, "id=?", String.valueOf(id)); // 返回删除的数据条数；
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.log("deleteById: deleteUserPlpById = " + deleteUserPlpById);
    }

    /**
     * Deletes by printTime alone, so content rows of any label sharing that value are removed too.
     */
    private void deleteContentByPrintTime(long printTime) {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(PlpContentBean.class, "printTime=?", String.valueOf(printTime)); // 返回删除的数据条数；
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.log("deleteById: deleteTemplatePlpById = " + deleteCount);
    }

    /**
     * Both values are bound as parameters; a style row goes only when its printTime and text both
     * match exactly.
     */
    private void deleteStyleByPrintTimeAndText(long printTime, String text) {
        int deleteCount = 0;
        try {
            deleteCount = LitePal.deleteAll(PlpStyleBean.class, "printTime=? and text=?", String.valueOf(printTime), text); // 返回删除的数据条数；
        } catch (Exception e) {
            e.printStackTrace();
        }

        Logger.log("deleteById: deleteTemplatePlpById = " + deleteCount);
    }

    // find

    public List findLabelsInRange(int page, String min, String max, String order) {
        List list = new ArrayList();
        try {// 每次取10行数据
            // order is appended after the column name in the ORDER BY clause, so it must be asc or
            // desc; min and max bound printTime inclusively, and page 2 skips 20 rows and reads
            // rows 21 to 30.
            list.addAll(LitePal.order("printTime " + order).where("printTime>=? and printTime<=?", min, max).limit(10).offset(page * 10).find(GetUserPlpLabelBean.class));

            Logger.log("findGetUserPlpLabelDraftDataAll: list = " + list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Each row is reloaded by id to attach its content and styles, costing one label query,
        // one content query and one style query per content entry; a reload that fails adds null
        // to the list.
        if (list.size() > 0) {
            List subList = new ArrayList();
            for (GetUserPlpLabelBean bean : (List<GetUserPlpLabelBean>) list) {
                GetUserPlpLabelBean labelWithContent = findLabelWithContent(bean.getId());
                subList.add(labelWithContent);
            }
            // Clearing and refilling keeps the same list object, now holding the reloaded labels
            // in the original order.
            list.clear();
            list.addAll(subList);
        }

        Logger.log("findDraftDataAll: list = " + list);
        return list;
    }

    public List findLabelsWithThumb(int page, String order) {
        List list = new ArrayList();
        try {// 每次取10行数据
            // Only labels whose thumb_uri is not the empty string are paged, 10 at a time, in the
            // given printTime order; in SQL a NULL thumb_uri also fails this test.
            list.addAll(LitePal.order("printTime " + order).where("thumb_uri!=?", "").limit(10).offset(page * 10).find(GetUserPlpLabelBean.class));

            Logger.log("findGetUserPlpLabelDraftDataAll: list = " + list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Same reload as in findLabelsInRange, with null entries for labels whose reload failed.
        if (list.size() > 0) {
            List subList = new ArrayList();
            for (GetUserPlpLabelBean bean : (List<GetUserPlpLabelBean>) list) {
                GetUserPlpLabelBean labelWithContent = findLabelWithContent(bean.getId());
                subList.add(labelWithContent);
            }
            list.clear();
            list.addAll(subList);
        }

        Logger.log("findDraftDataAll: list = " + list);
        return list;
    }

    public GetUserPlpLabelBean findLabelWithContent(long id) {
        GetUserPlpLabelBean userPlpLabelBean = null;
        try {
            // id is the primary key, so this yields that label or null when none exists.
            userPlpLabelBean = LitePal.order("printTime desc").where("id=?", String.valueOf(id)).findFirst(GetUserPlpLabelBean.class);
            if (userPlpLabelBean != null) {
                long firstSaveTime = userPlpLabelBean.getPrintTime();
                // Content rows are found by the label's printTime alone, so any row sharing that
                // value is attached.
                List<PlpContentBean> content = findContentByPrintTime(firstSaveTime);
                if (content != null && content.size() > 0) {
                    for (PlpContentBean plpContentBean : content) {
                        // Two content entries with the same text both get the first matching
                        // style, and a style that is not found is set as null.
                        PlpStyleBean style = findStyleByPrintTimeAndText(firstSaveTime, plpContentBean.getText());
                        plpContentBean.setStyle(style);
                    }
                }
                userPlpLabelBean.setContent(content);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception drops the partly built label, so callers see null rather than a label
            // without its content.
            userPlpLabelBean = null;
        }

        return userPlpLabelBean;
    }

    private GetUserPlpLabelBean findUserPlpLabelById(String id) {
        // Long.valueOf sits outside findLabelWithContent's try, so a non-numeric id throws
        // NumberFormatException to the caller.
        GetUserPlpLabelBean labelWithContent = findLabelWithContent(Long.valueOf(id));
        return labelWithContent;
    }

    private GetUserPlpLabelBean findExistingLabel(PlpPrintCommonEntity entity) {
        // Returned unchanged when no label matches, so a miss gives a blank bean with id 0, not
        // null; saveLabel treats both the same way.
        GetUserPlpLabelBean labelWithContent = new GetUserPlpLabelBean();

        // If the query throws, this blank bean stays, and its id 0 is looked up below.
        GetUserPlpLabelBean dbEntity = new GetUserPlpLabelBean();
        try {
            // For a TemplateDetailsBean or any other type none of the branches sets a value, so
            // the query uses this empty string.
            String printTime = "";
            if (entity instanceof EditorBean) {
                printTime = String.valueOf(((EditorBean) entity).getPrintTime());
                Logger.log("findEditorDraftDataAll: printTime = " + printTime);
            } else if (entity instanceof GetUserPlpLabelBean) {
                printTime = String.valueOf(((GetUserPlpLabelBean) entity).getPrintTime());
                Logger.log("findGetUserPlpLabelDraftDataAll: printTime = " + printTime);
            } else if (entity instanceof TemplateListBean) {
                printTime = String.valueOf(((TemplateListBean) entity).getPrintTime());
                Logger.log("findTemplateListDraftDataAll: printTime = " + printTime);
            }
            // Labels are matched by printTime alone, so two entities with equal printTime resolve
            // to the same stored label.
            dbEntity = LitePal.order("printTime desc").where("printTime=?", printTime).findFirst(GetUserPlpLabelBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (dbEntity != null) {
            // Reloaded to carry content and styles, which saveLabel's update path walks; this
            // gives null if that reload fails.
            labelWithContent = findLabelWithContent(dbEntity.getId());
        }

        return labelWithContent;
    }

    private List findContentByPrintTime(long printTime) {
        List list = new ArrayList();

        try {
            // Left as the empty list when the query throws.
            list = LitePal.order("printTime desc").where("printTime=?", String.valueOf(printTime)).find(PlpContentBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return list;
    }

    private PlpStyleBean findStyleByPrintTimeAndText(long printTime, String text) {
        PlpStyleBean bean = new PlpStyleBean();

        try {
            // Replaced by the query result, so the result is null when no row matches and the
            // blank bean only when the query throws.
            bean = LitePal.order("printTime desc").where("printTime=? and text=?", String.valueOf(printTime), text).findFirst(PlpStyleBean.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return bean;
    }

    // save

    public boolean saveLabel(PlpPrintCommonEntity entity) {
        // A null or id-0 result means no stored label shares the entity's printTime.
        GetUserPlpLabelBean dbEntity = findExistingLabel(entity);

        boolean result = true;
        // Wall-clock milliseconds used as the new printTime of the label and of every content and
        // style row written below; it is the key that ties them together.
        long firstSaveTime = System.currentTimeMillis();

        if (dbEntity == null || dbEntity.getId() == 0) {
            // no stored label yet: insert a new one

            GetUserPlpLabelBean getUserPlpLabelBean = new GetUserPlpLabelBean();

            // Index 0 of imgsList is stored as image_uri and index 1 as thumb_uri, so the list
            // needs at least two entries; otherwise the IndexOutOfBoundsException propagates out
            // of this method uncaught.
            if (entity instanceof EditorBean) {
                EditorBean editorBean = (EditorBean) entity;

                getUserPlpLabelBean.setUser_id(AppSession.getInstance().getUserId());
                getUserPlpLabelBean.setImage_uri(editorBean.getImgsList().get(0));
                getUserPlpLabelBean.setThumb_uri(editorBean.getImgsList().get(1));
                getUserPlpLabelBean.setPrintTime(firstSaveTime);
                // The editor's own firstSaveTime is copied as is; the local firstSaveTime goes
                // into printTime instead.
                getUserPlpLabelBean.setFirstSaveTime(editorBean.getFirstSaveTime());
                getUserPlpLabelBean.setChangeLabelLength(editorBean.isChangeLabelLength());
                getUserPlpLabelBean.setLabelWidth(editorBean.getLabelWidth());
                getUserPlpLabelBean.setLabelAlign(editorBean.getLabelAlign());
                getUserPlpLabelBean.setBorderid(editorBean.getBorderid());
                getUserPlpLabelBean.setCodeSize(editorBean.getCodeSize());
                getUserPlpLabelBean.setEmjoMax(editorBean.getEmjoMax());
                getUserPlpLabelBean.setMaxFontSize(editorBean.getMaxFontSize());
                getUserPlpLabelBean.setErweimaValue(editorBean.getErweimaValue());
                getUserPlpLabelBean.setCodeValue(editorBean.getCodeValue());
                getUserPlpLabelBean.setBorderleftimg(editorBean.getBorderleftimg());
                getUserPlpLabelBean.setBorderrightimg(editorBean.getBorderrightimg());
                getUserPlpLabelBean.setBrderrepeatimg(editorBean.getBrderrepeatimg());
                getUserPlpLabelBean.setBorderleft(editorBean.getBorderleft());
                getUserPlpLabelBean.setBorderright(editorBean.getBorderright());
                getUserPlpLabelBean.setBordertop(editorBean.getBordertop());
                getUserPlpLabelBean.setBorderbottom(editorBean.getBorderbottom());
                getUserPlpLabelBean.setBackId(editorBean.getBackId());

                getUserPlpLabelBean.setRotate(editorBean.isRotate());

                // Each editor entry becomes one content row and one style row, both stamped with
                // the new printTime; a null content list throws here.
                List<EditorBean.ContentBean> content = editorBean.getContent();
                List<PlpContentBean> beans = new ArrayList<>();
                for (EditorBean.ContentBean bean : content) {
                    PlpContentBean plpContentBean = new PlpContentBean();
                    plpContentBean.setPrintTime(firstSaveTime);

                    plpContentBean.setWidth(bean.getWidth());
                    plpContentBean.setText(CommonUtil.getInstance().convertText(bean.getText()));
                    plpContentBean.setType(bean.getType());
                    plpContentBean.setImg(bean.getImg());
                    plpContentBean.setIcon_uri(bean.getIcon_uri());
                    plpContentBean.setUrl(bean.getUrl());
                    plpContentBean.setEmjoSize(bean.getEmjoSize());
                    plpContentBean.setEmjoId(bean.getEmjoId());
                    plpContentBean.setCodeValue(bean.getCodeValue());
                    plpContentBean.setCodeTest(bean.getCodeTest());
                    plpContentBean.setCodeName(bean.getCodeName());
                    plpContentBean.setTime(bean.getTime());
                    plpContentBean.setErweimaValue(bean.getErweimaValue());

                    EditorBean.ContentBean.StyleBean styleBean = bean.getStyle();
                    // A missing style becomes a default one, so every content row still gets a
                    // style row.
                    if (styleBean == null) {
                        styleBean = new EditorBean.ContentBean.StyleBean();
                    }

                    PlpStyleBean plpStyleBean = new PlpStyleBean();
                    plpStyleBean.setPrintTime(firstSaveTime);

                    plpStyleBean.setBold(styleBean.isBold());
                    plpStyleBean.setItalic(styleBean.isItalic());
                    plpStyleBean.setDecration(styleBean.isDecration());
                    plpStyleBean.setTextAlign(styleBean.getTextAlign());
                    plpStyleBean.setFontSize(styleBean.getFontSize());
                    plpStyleBean.setFontId(styleBean.getFontId());
                    plpStyleBean.setFontUrl(styleBean.getFontUrl());

                    // The style text must equal the content row's stored text, since
                    // findLabelWithContent pairs them by printTime and text.
                    plpStyleBean.setText(CommonUtil.getInstance().convertText(plpContentBean.getText()));
                    // Each style is inserted on its own before the content rows are batch-saved
                    // below; neither save result is checked.
                    plpStyleBean.save();
                    plpContentBean.setStyle(plpStyleBean);

                    beans.add(plpContentBean);
                }
                LitePal.saveAll(beans);
                getUserPlpLabelBean.setContent(beans);
                getUserPlpLabelBean.setTemp("1");

                getUserPlpLabelBean.setImgsList(editorBean.getImgsList());
                getUserPlpLabelBean.setTemp("1");
            } else if (entity instanceof GetUserPlpLabelBean) {
                // Only ids, URIs and the new printTime are copied; no content or style rows are
                // written for this type.
                GetUserPlpLabelBean labelBean = (GetUserPlpLabelBean) entity;

                getUserPlpLabelBean.setLabel_id(labelBean.getLabel_id());
                getUserPlpLabelBean.setUser_id(labelBean.getUser_id());
                getUserPlpLabelBean.setImage_uri(labelBean.getImage_uri());
                getUserPlpLabelBean.setThumb_uri(labelBean.getThumb_uri());
                getUserPlpLabelBean.setPrintTime(firstSaveTime);
            } else if (entity instanceof TemplateListBean) {
                TemplateListBean bean = (TemplateListBean) entity;

                // Same copy as above, with print_image stored as image_uri.
                getUserPlpLabelBean.setLabel_id(bean.getLabel_id());
                getUserPlpLabelBean.setUser_id(bean.getUser_id());
                getUserPlpLabelBean.setImage_uri(bean.getPrint_image());
                getUserPlpLabelBean.setThumb_uri(bean.getThumb_uri());
                getUserPlpLabelBean.setPrintTime(firstSaveTime);
            } else if (entity instanceof TemplateDetailsBean) {
                TemplateDetailsBean bean = (TemplateDetailsBean) entity;

                getUserPlpLabelBean.setLabel_id(bean.getLabel_id());
                getUserPlpLabelBean.setUser_id(bean.getUser_id());
                getUserPlpLabelBean.setImage_uri(bean.getPrint_image());
                getUserPlpLabelBean.setThumb_uri(bean.getThumb_uri());
                getUserPlpLabelBean.setPrintTime(firstSaveTime);
            } else {
                return false;
            }

            // The label's own insert alone decides the return value of this path.
            result = getUserPlpLabelBean.save();
            if (result) {
                // Read back by the new printTime to get the stored row with its id and content,
                // which is what gets cached.
                dbEntity = findExistingLabel(getUserPlpLabelBean);
                if (dbEntity != null && dbEntity.getId() != 0) {
                    PreferencesUtils.putObject("plpPrintEntity", null);
                    PreferencesUtils.putObject("plpPrintEntity", dbEntity);
                }
            }
        } else {
            // stays 0 when the entity type is not handled, so nothing gets updated
            long labelId = 0L;

            // The same editor fields overwrite the found label, and new content and style rows are
            // saved under the new printTime; rows saved under the old printTime stay in the tables
            // but no longer match this label.
            if (entity instanceof EditorBean) {
                EditorBean editorBean = (EditorBean) entity;

                dbEntity.setUser_id(AppSession.getInstance().getUserId());
                // Needs at least two imgsList entries, as in the insert path.
                dbEntity.setImage_uri(editorBean.getImgsList().get(0));
                dbEntity.setThumb_uri(editorBean.getImgsList().get(1));
                dbEntity.setPrintTime(firstSaveTime);
                dbEntity.setFirstSaveTime(editorBean.getFirstSaveTime());
                dbEntity.setChangeLabelLength(editorBean.isChangeLabelLength());
                dbEntity.setLabelWidth(editorBean.getLabelWidth());
                dbEntity.setLabelAlign(editorBean.getLabelAlign());
                dbEntity.setBorderid(editorBean.getBorderid());
                dbEntity.setCodeSize(editorBean.getCodeSize());
                dbEntity.setEmjoMax(editorBean.getEmjoMax());
                dbEntity.setMaxFontSize(editorBean.getMaxFontSize());
                dbEntity.setErweimaValue(editorBean.getErweimaValue());
                dbEntity.setCodeValue(editorBean.getCodeValue());
                dbEntity.setBorderleftimg(editorBean.getBorderleftimg());
                dbEntity.setBorderrightimg(editorBean.getBorderrightimg());
                dbEntity.setBrderrepeatimg(editorBean.getBrderrepeatimg());
                dbEntity.setBorderleft(editorBean.getBorderleft());
                dbEntity.setBorderright(editorBean.getBorderright());
                dbEntity.setBordertop(editorBean.getBordertop());
                dbEntity.setBorderbottom(editorBean.getBorderbottom());
                dbEntity.setBackId(editorBean.getBackId());

                dbEntity.setRotate(editorBean.isRotate());

                List<EditorBean.ContentBean> content = editorBean.getContent();
                List<PlpContentBean> beans = new ArrayList<>();
                for (EditorBean.ContentBean bean : content) {
                    PlpContentBean plpContentBean = new PlpContentBean();
                    plpContentBean.setPrintTime(firstSaveTime);

                    plpContentBean.setWidth(bean.getWidth());
                    plpContentBean.setText(CommonUtil.getInstance().convertText(bean.getText()));
                    plpContentBean.setType(bean.getType());
                    plpContentBean.setImg(bean.getImg());
                    plpContentBean.setIcon_uri(bean.getIcon_uri());
                    plpContentBean.setUrl(bean.getUrl());
                    plpContentBean.setEmjoSize(bean.getEmjoSize());
                    plpContentBean.setEmjoId(bean.getEmjoId());
                    plpContentBean.setCodeValue(bean.getCodeValue());
                    plpContentBean.setCodeTest(bean.getCodeTest());
                    plpContentBean.setCodeName(bean.getCodeName());
                    plpContentBean.setTime(bean.getTime());
                    plpContentBean.setErweimaValue(bean.getErweimaValue());

                    EditorBean.ContentBean.StyleBean styleBean = bean.getStyle();
                    if (styleBean == null) {
                        styleBean = new EditorBean.ContentBean.StyleBean();
                    }

                    PlpStyleBean plpStyleBean = new PlpStyleBean();
                    plpStyleBean.setPrintTime(firstSaveTime);

                    plpStyleBean.setBold(styleBean.isBold());
                    plpStyleBean.setItalic(styleBean.isItalic());
                    plpStyleBean.setDecration(styleBean.isDecration());
                    plpStyleBean.setTextAlign(styleBean.getTextAlign());
                    plpStyleBean.setFontSize(styleBean.getFontSize());
                    plpStyleBean.setFontId(styleBean.getFontId());
                    plpStyleBean.setFontUrl(styleBean.getFontUrl());

                    plpStyleBean.setText(CommonUtil.getInstance().convertText(plpContentBean.getText()));
                    plpStyleBean.save();
                    plpContentBean.setStyle(plpStyleBean);

                    beans.add(plpContentBean);
                }
                LitePal.saveAll(beans);
                dbEntity.setContent(beans);
                dbEntity.setTemp("1");

                dbEntity.setImgsList(editorBean.getImgsList());
                // temp ends as "2" on this update path, while the insert path leaves it "1".
                dbEntity.setTemp("2");

                // The label is cached before the database update below, so the cached copy is
                // stored even if that update changes no row.
                PreferencesUtils.putObject("plpPrintEntity", null);
                PreferencesUtils.putObject("plpPrintEntity", dbEntity);
                // The update below targets the found row's own id.
                labelId = dbEntity.getId();
            } else if (entity instanceof GetUserPlpLabelBean) {
                GetUserPlpLabelBean labelWithContent = (GetUserPlpLabelBean) entity;
                dbEntity.setLabel_id(labelWithContent.getLabel_id());
                dbEntity.setUser_id(labelWithContent.getUser_id());
                dbEntity.setImage_uri(labelWithContent.getImage_uri());
                dbEntity.setThumb_uri(labelWithContent.getThumb_uri());
                dbEntity.setPrintTime(firstSaveTime);
                // The content and style rows' printTime is moved to the new timestamp, so the
                // label still finds them.
                for (PlpContentBean plpContentBean : dbEntity.getContent()) {
                    // getStyle is null when findLabelWithContent matched no style for this content
                    // text, and the resulting NullPointerException leaves saveLabel uncaught.
                    PlpStyleBean style = plpContentBean.getStyle();
                    style.setPrintTime(firstSaveTime);
                    style.update(style.getId());
                    plpContentBean.setStyle(style);
                    plpContentBean.setPrintTime(firstSaveTime);
                    plpContentBean.update(plpContentBean.getId());
                }

                PreferencesUtils.putObject("plpPrintEntity", null);
                PreferencesUtils.putObject("plpPrintEntity", dbEntity);
                labelId = dbEntity.getId();
            } else if (entity instanceof TemplateListBean) {
                TemplateListBean bean = (TemplateListBean) entity;
                // Unlike the insert path, which copies getLabel_id, this stores the template's
                // getId as label_id.
                dbEntity.setLabel_id(bean.getId());
                dbEntity.setUser_id(bean.getUser_id());
                dbEntity.setImage_uri(bean.getPrint_image());
                dbEntity.setThumb_uri(bean.getThumb_uri());
                dbEntity.setPrintTime(firstSaveTime);
                // Same printTime move as for a stored label, so content and style rows follow the
                // label.
                for (PlpContentBean plpContentBean : dbEntity.getContent()) {
                    PlpStyleBean style = plpContentBean.getStyle();
                    style.setPrintTime(firstSaveTime);
                    style.update(style.getId());
                    plpContentBean.setStyle(style);
                    plpContentBean.setPrintTime(firstSaveTime);
                    plpContentBean.update(plpContentBean.getId());
                }

                PreferencesUtils.putObject("plpPrintEntity", null);
                PreferencesUtils.putObject("plpPrintEntity", dbEntity);
                labelId = dbEntity.getId();
            } else if (entity instanceof TemplateDetailsBean) {
                TemplateDetailsBean bean = (TemplateDetailsBean) entity;
                // As with TemplateListBean, getId rather than getLabel_id becomes label_id.
                dbEntity.setLabel_id(bean.getId());
                dbEntity.setUser_id(bean.getUser_id());
                dbEntity.setImage_uri(bean.getPrint_image());
                dbEntity.setThumb_uri(bean.getThumb_uri());
                dbEntity.setPrintTime(firstSaveTime);
                for (PlpContentBean plpContentBean : dbEntity.getContent()) {
                    PlpStyleBean style = plpContentBean.getStyle();
                    style.setPrintTime(firstSaveTime);
                    style.update(style.getId());
                    plpContentBean.setStyle(style);
                    plpContentBean.setPrintTime(firstSaveTime);
                    plpContentBean.update(plpContentBean.getId());
                }

                PreferencesUtils.putObject("plpPrintEntity", null);
                PreferencesUtils.putObject("plpPrintEntity", dbEntity);
                labelId = dbEntity.getId();
            }

            // LitePal returns how many rows changed, so the result is true only when the found
            // label row was written.
            int c = dbEntity.update(labelId);

            result = c > 0;
        }

        return result;
    }

}

/*
 * Declares the app's HTTP API for Retrofit to implement, one annotated method per endpoint, each
 * yielding the reply parsed into an HttpResponse wrapper around an entity type. Every call sends
 * platform, version and apiversion headers, and many also send a devices header and an
 * Authorization token. login is the entry point that returns the user info, and the token from it
 * is what callers pass as userToken to the calls that need one. Request bodies and replies go
 * through whatever converter the Retrofit instance carries. A few calls add a fixed Domain-Name
 * header or go multipart.
 */
package api;

import com.welmelio.peripage.app.config.ARConfig;
import com.welmelio.peripage.http.HttpResponse;
import com.welmelio.peripage.mvp.model.entity.ARAlbumInfoEntity;
import com.welmelio.peripage.mvp.model.entity.ARDailyScanCountEntity;
import com.welmelio.peripage.mvp.model.entity.ARVideoInfoEntity;
import com.welmelio.peripage.mvp.model.entity.AdvertiseEntity;
import com.welmelio.peripage.mvp.model.entity.AesDecodeEntity;
import com.welmelio.peripage.mvp.model.entity.AgreeEntity;
import com.welmelio.peripage.mvp.model.entity.AgreementEntity;
import com.welmelio.peripage.mvp.model.entity.BillInfoEntity;
import com.welmelio.peripage.mvp.model.entity.BubbleDataEntity;
import com.welmelio.peripage.mvp.model.entity.BusinessCooperationEntity;
import com.welmelio.peripage.mvp.model.entity.CancellatioRichEntity;
import com.welmelio.peripage.mvp.model.entity.CarouselEntity;
import com.welmelio.peripage.mvp.model.entity.CupHomeBanneEntity;
import com.welmelio.peripage.mvp.model.entity.DeviceConnectEntity;
import com.welmelio.peripage.mvp.model.entity.DocEntity;
import com.welmelio.peripage.mvp.model.entity.DocScanEntity;
import com.welmelio.peripage.mvp.model.entity.EasyEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiEntity;
import com.welmelio.peripage.mvp.model.entity.EmojiTagEntity;
import com.welmelio.peripage.mvp.model.entity.EpenDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.EpenDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.EraseBaseBean;
import com.welmelio.peripage.mvp.model.entity.FaqEntity;
import com.welmelio.peripage.mvp.model.entity.FestivalSwitchEntity;
import com.welmelio.peripage.mvp.model.entity.GetGoogleEntity;
import com.welmelio.peripage.mvp.model.entity.HomeBanneEntity;
import com.welmelio.peripage.mvp.model.entity.InstructionEntity;
import com.welmelio.peripage.mvp.model.entity.KerryEntity;
import com.welmelio.peripage.mvp.model.entity.LabelHelpDocEntity;
import com.welmelio.peripage.mvp.model.entity.LabelPrinteEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.LabelTempRightEntity;
import com.welmelio.peripage.mvp.model.entity.LanguageEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSentenceEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseSwitchEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordDetailsEntity;
import com.welmelio.peripage.mvp.model.entity.LearnChineseWordsEntity;
import com.welmelio.peripage.mvp.model.entity.MachineEntity;
import com.welmelio.peripage.mvp.model.entity.MbrushHelpInfoBean;
import com.welmelio.peripage.mvp.model.entity.MburshModelBean;
import com.welmelio.peripage.mvp.model.entity.MessageDetailEntity;
import com.welmelio.peripage.mvp.model.entity.MessageEntity;
import com.welmelio.peripage.mvp.model.entity.OcrAiBasicBean;
import com.welmelio.peripage.mvp.model.entity.OssEntity;
import com.welmelio.peripage.mvp.model.entity.P40VerifyResult;
import com.welmelio.peripage.mvp.model.entity.PermissionPromptEntity;
import com.welmelio.peripage.mvp.model.entity.PrintPreviewEntity;
import com.welmelio.peripage.mvp.model.entity.PrintProblemBean;
import com.welmelio.peripage.mvp.model.entity.PrinteBasicEntity;
import com.welmelio.peripage.mvp.model.entity.ProductSelectEntity;
import com.welmelio.peripage.mvp.model.entity.QuestionBasic;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileBean;
import com.welmelio.peripage.mvp.model.entity.ReceveryFileEntity;
import com.welmelio.peripage.mvp.model.entity.ResourcesEntity;
import com.welmelio.peripage.mvp.model.entity.ResourcesTagEntity;
import com.welmelio.peripage.mvp.model.entity.StickerThemeEntity;
import com.welmelio.peripage.mvp.model.entity.SwitchImageEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTempEntity;
import com.welmelio.peripage.mvp.model.entity.TattooTemplateCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.TtfEntity;
import com.welmelio.peripage.mvp.model.entity.UnreadMessageEntity;
import com.welmelio.peripage.mvp.model.entity.UpgradeVersionEntity;
import com.welmelio.peripage.mvp.model.entity.UploadDocEntity;
import com.welmelio.peripage.mvp.model.entity.UploadPictureEntity;
import com.welmelio.peripage.mvp.model.entity.UserInfoEntity;
import com.welmelio.peripage.mvp.model.entity.WebAddEntity;
import com.welmelio.peripage.mvp.model.entity.WebTagEntity;
import com.welmelio.peripage.mvp.model.entity.business.DraftListBean;
import com.welmelio.peripage.mvp.model.entity.business.DraftListEntity;
import com.welmelio.peripage.mvp.model.entity.business.PBFeelBean;
import com.welmelio.peripage.mvp.model.entity.business.PBQuestionBean;
import com.welmelio.peripage.mvp.model.entity.business.PBQuestionEntity;
import com.welmelio.peripage.mvp.model.entity.business.Save2DraftBean;
import com.welmelio.peripage.mvp.model.entity.cup.CupIndexEntity;
import com.welmelio.peripage.mvp.model.entity.cup.CupUserDevicesEntity;
import com.welmelio.peripage.mvp.model.entity.epen.ElectronBasicEntity;
import com.welmelio.peripage.mvp.model.entity.epen.EpenElectronAdvEntity;
import com.welmelio.peripage.mvp.model.entity.mbrush.C1ModelCategoryBean;
import com.welmelio.peripage.mvp.model.entity.plp.DeletedLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.EditorAddEmojiShowBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorBGBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorFrameBean;
import com.welmelio.peripage.mvp.model.entity.plp.EditorTextFontBean;
import com.welmelio.peripage.mvp.model.entity.plp.GetUserPlpLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.LaBelDetailBean;
import com.welmelio.peripage.mvp.model.entity.plp.LabelDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpCategoryEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpEditLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPublishLabelBean;
import com.welmelio.peripage.mvp.model.entity.plp.PlpPublishLabelEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTemplateListEntity;
import com.welmelio.peripage.mvp.model.entity.plp.PlpToolsBannerInfo;
import com.welmelio.peripage.mvp.model.entity.plp.PlpTtfEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateCategoryBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailEntity;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateDetailsBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateListBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendBean;
import com.welmelio.peripage.mvp.model.entity.plp.TemplateRecommendEntity;
import com.welmelio.peripage.mvp.model.entity.plp.UserLabelsEntity;
import com.welmelio.peripage.mvp.model.entity.request.ARVideoByPhotoIdEntity;
import com.welmelio.peripage.mvp.model.entity.request.AdvertiseRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.ArDeleteEntity;
import com.welmelio.peripage.mvp.model.entity.request.BannerRecordEntity;
import com.welmelio.peripage.mvp.model.entity.request.BillInfoBean;
import com.welmelio.peripage.mvp.model.entity.request.BluetoothRecordRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.BusinessCooperationBean;
import com.welmelio.peripage.mvp.model.entity.request.CollectMacEntity;
import com.welmelio.peripage.mvp.model.entity.request.CommonEasyEntity;
import com.welmelio.peripage.mvp.model.entity.request.CupStartIndexBean;
import com.welmelio.peripage.mvp.model.entity.request.DataCollectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceConnectRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.DeviceVerifyRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.EmoticonEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronAdvBean;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronBindEntity;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronInfoBean;
import com.welmelio.peripage.mvp.model.entity.request.EpenElectronModifyEntity;
import com.welmelio.peripage.mvp.model.entity.request.FavoriteEntity;
import com.welmelio.peripage.mvp.model.entity.request.FeedbackEntity;
import com.welmelio.peripage.mvp.model.entity.request.GetMaterialcomEntity;
import com.welmelio.peripage.mvp.model.entity.request.KerryRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.LabelCCMBean;
import com.welmelio.peripage.mvp.model.entity.request.LabelTempBean;
import com.welmelio.peripage.mvp.model.entity.request.LanguageListEntity;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseSwitchBean;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordCountBean;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordDetailsBean;
import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordsBean;
import com.welmelio.peripage.mvp.model.entity.request.LoginRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.MaterialcomPrintEntity;
import com.welmelio.peripage.mvp.model.entity.request.MbrushTempSkinBean;
import com.welmelio.peripage.mvp.model.entity.request.MessageAcceptRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.MessageDetailRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.OCRRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.PrintPreviewBean;
import com.welmelio.peripage.mvp.model.entity.request.RequestEmptyBodyEntity;
import com.welmelio.peripage.mvp.model.entity.request.SearchMaterialcomEntity;
import com.welmelio.peripage.mvp.model.entity.request.SwitchImageBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateBean;
import com.welmelio.peripage.mvp.model.entity.request.TattooTemplateWCountBean;
import com.welmelio.peripage.mvp.model.entity.request.TextsEntity;
import com.welmelio.peripage.mvp.model.entity.request.TtfRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.WebAddRequestEntity;
import com.welmelio.peripage.mvp.model.entity.request.WebCommonRequestEntity;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

/**
 * Retrofit endpoints, one method per call. Each method returns a cold Observable, so no request is
 * sent until a subscriber attaches. Paths have no leading slash, so they resolve against the base
 * URL's path. Header values bind by name, not by position in the list. The parameter order differs
 * from method to method, though, so callers passing plain Strings must follow each signature
 * exactly. Swapping platform and version compiles fine but sends the wrong headers.
 */
public interface RemoteApiService {
    /**
     * Sent before any token exists, so this call carries no Authorization header. The response
     * holds the user info that later calls take their userToken from.
     */
    @POST("api/user/login")
    Observable<HttpResponse<UserInfoEntity>> login(@Header("platform") String platform, @Header("version") String version, @Header("devices") String devices, @Header("apiversion") String apiversion, @Body LoginRequestEntity loginRequestEntity);

    /**
     * The token goes in the standard Authorization header as the caller passes it. Any scheme
     * prefix has to be part of the string already.
     */
    @POST("api/basic/machine")
    Observable<HttpResponse<List<ProductSelectEntity>>> listMachines(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body MachineEntity machineEntity);

    /**
     * The pb calls pass apiVersion before version, which is the reverse of listMachines just
     * above. A caller who copies the argument order from listMachines still compiles, but the two
     * strings end up under each other's header names. For example, passing ("android", uuid,
     * "3.1", "2", token) sends apiversion 3.1 and version 2. Retrofit skips a header whose value
     * is null, so a missing token sends no Authorization header instead of failing before the
     * request.
     */
    @POST("api/pb/draft")
    Observable<HttpResponse<Object>> saveDraft(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("apiversion") String apiVersion, @Header("version") String version, @Header("Authorization") String userToken, @Body Save2DraftBean draftBean);

    /**
     * Unlike the other pb calls, this one sends no Authorization header, so questions can be
     * fetched without a login.
     */
    @POST("api/pb/question")
    Observable<HttpResponse<List<PBQuestionEntity>>> listPbQuestions(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("apiversion") String apiVersion, @Header("version") String version, @Body PBQuestionBean pbQuestionBean);

    /**
     * The header order is the same as saveDraft and listPbDrafts: platform, devices, apiVersion,
     * version, then the token. Unlike listPbQuestions, this call needs the token, so submitting a
     * feel goes through the signed-in user. The server only learns which user it is from the
     * Authorization value. Nothing else in the PBFeelBean signature ties the request to an
     * account.
     */
    @POST("api/pb/feel")
    Observable<HttpResponse<Object>> submitPbFeel(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("apiversion") String apiVersion, @Header("version") String version, @Header("Authorization") String userToken, @Body PBFeelBean pbFeelBean);

    /**
     * The request type DraftListBean and the element type DraftListEntity are different classes.
     * The first is serialized as the body. Each element of the returned list is parsed into the
     * second. Changing a field in one has no effect on the other. The header order matches the
     * other pb calls, so the same caution about swapping apiVersion and version applies.
     */
    @POST("api/pb/draft_list")
    Observable<HttpResponse<List<DraftListEntity>>> listPbDrafts(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("apiversion") String apiVersion, @Header("version") String version, @Header("Authorization") String userToken, @Body DraftListBean draftListBean);

    /**
     * Here the token comes second, right after platform and before devices. That is not the order
     * used by listPrintProblems and getLabelHelpDoc below, which put devices before the token. All
     * three take the same CommonEasyEntity body, so copying arguments from one of the doc calls
     * into this one swaps the devices and Authorization values. The compiler cannot catch this
     * because both are plain Strings.
     */
    @POST("api/common/question")
    Observable<HttpResponse<List<FaqEntity>>> listFaqQuestions(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * This shares its body type and header order with getLabelHelpDoc: platform, devices, token,
     * version, apiversion. The two calls differ only in path and reply type. One returns a list of
     * PrintProblemBean, the other a single LabelHelpDocEntity. That means a CommonEasyEntity built
     * for one can be sent to the other without change.
     */
    @POST("api/doc/question")
    Observable<HttpResponse<List<PrintProblemBean>>> listPrintProblems(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * The reply is a single LabelHelpDocEntity, not a list, even though the neighbouring doc calls
     * return lists. The header order matches listPrintProblems, with devices before the token.
     */
    @POST("api/doc/label")
    Observable<HttpResponse<LabelHelpDocEntity>> getLabelHelpDoc(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * Sent without a token, so this rich text can load before or after the user is signed in.
     */
    @POST("api/rich/user_cancel")
    Observable<HttpResponse<CancellatioRichEntity>> cancelRichAccount(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * This is the only GET here that takes query parameters. The map entries become query-string
     * pairs via toString, and Retrofit rejects a null key or value in a QueryMap.
     */
    @GET("api/doc/google")
    Observable<HttpResponse<GetGoogleEntity>> getGoogleDoc(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @QueryMap Map<String, Object> params);

    /**
     * The agreement calls send no Authorization header, so the text can be fetched before the user
     * has logged in. Their header order is platform, version, devices, apiversion, with version
     * second. That differs from the many calls that put devices second.
     */
    @POST("api/doc/agreement")
    Observable<HttpResponse<AgreementEntity>> getAgreement(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * getAgreeIndex sends exactly the same headers and CommonEasyEntity body as getAgreement. Only
     * the path and the parsed reply type change, AgreeEntity here against AgreementEntity there. A
     * caller mixing the two up gets a request the server accepts, but a reply parsed into the
     * wrong shape.
     */
    @POST("api/agree/index")
    Observable<HttpResponse<AgreeEntity>> getAgreeIndex(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * The header order here is unusual: apiversion second, devices third, version fourth. Passing
     * arguments in the platform, version, devices, apiversion order used by the calls around it
     * would send the version string as apiversion and the device id as version. No token is sent.
     */
    @POST("api/basic/android_permiss_pop_ups")
    Observable<HttpResponse<PermissionPromptEntity>> getPermissionPrompt(@Header("platform") String platform, @Header("apiversion") String apiversion, @Header("devices") String deviceUuid, @Header("version") String version, @Body CommonEasyEntity commonEntity);

    /**
     * This path begins with mbrush/ rather than api/. Without a Domain-Name header it still
     * resolves against the same base URL as the api/ calls. Header order is platform, version,
     * devices, apiversion, and no token is sent.
     */
    @POST("mbrush/template/tag")
    Observable<HttpResponse<List<C1ModelCategoryBean>>> listMbrushTemplateTags(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * The skin list puts devices second and version third, unlike listMbrushTemplateTags just
     * above, which puts version second. Both are mbrush/template calls, so callers moving between
     * them must reorder their arguments. The body is a dedicated MbrushTempSkinBean rather than
     * the shared CommonEasyEntity.
     */
    @POST("mbrush/template/skin")
    Observable<HttpResponse<List<MburshModelBean>>> listMbrushSkins(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body MbrushTempSkinBean mbrushTempSkinBean);

    /**
     * These three tattoo calls send no devices header. The server sees only platform, version and
     * apiversion.
     */
    @POST("mbrush/tattoo/category")
    Observable<HttpResponse<List<TattooTemplateCategoryEntity>>> getTattooCategoryList(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body BusinessCooperationBean businessCooperationBean);

    /**
     * The template list takes a TattooTemplateBean body, while the category call above reuses
     * BusinessCooperationBean. That is the same body type that getBusinessCooperation sends
     * further down. Each category and template request is therefore shaped by a different class,
     * even though both return lists under mbrush/tattoo.
     */
    @POST("mbrush/tattoo/template")
    Observable<HttpResponse<List<TattooTempEntity>>> getTattooTemplateList(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body TattooTemplateBean tattooTemplateBean);

    /**
     * The reply body is typed Object, so only the HttpResponse wrapper is of use to callers. The
     * same holds for every Object-typed call below.
     */
    @POST("mbrush/tattoo/wCount")
    Observable<HttpResponse<Object>> reportTattooTemplateCount(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body TattooTemplateWCountBean tattooTemplateWCountBean);

    /**
     * The path is api/setting/operate_banner, not an mbrush/ path, even though the method and
     * reply type are named for mbrush help. The header order is platform, version, devices,
     * apiversion, and no token is sent.
     */
    @POST("api/setting/operate_banner")
    Observable<HttpResponse<MbrushHelpInfoBean>> getMbrushHelpInfo(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    //子文档接口
    @POST("api/doc/")
    Observable<HttpResponse<DocEntity>> getDoc(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    //知识库文档
    @POST("api/doc/")
    Observable<HttpResponse<List<InstructionEntity>>> listInstructions(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * This call, and the other api/chat calls, carry the token but no devices header.
     */
    @POST("api/chat/search")
    Observable<HttpResponse<List<ResourcesEntity>>> searchResources(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body SearchMaterialcomEntity materialcomEntity);

    /*发现标签*/
    @POST("api/chat/category")
    Observable<HttpResponse<List<ResourcesTagEntity>>> listResourcesCategories(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /*发现参考数据*/
    @POST("api/chat/printe")
    Observable<HttpResponse<List<ResourcesEntity>>> listPrinterResources(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body MaterialcomPrintEntity getMaterialcomEntity);

    /**
     * The favourites list shares the api/chat header order: platform, version, token, apiversion.
     * It also shares the element type ResourcesEntity with searchResources, listPrinterResources,
     * listMaterials and favoriteResource, so one adapter type can display any of these replies.
     * Only the body differs, here the shared CommonEasyEntity.
     */
    @POST("api/chat/user_favorites")
    Observable<HttpResponse<List<ResourcesEntity>>> listUserFavorites(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * 发现最新数据
     */
    @POST("api/chat")
    Observable<HttpResponse<List<ResourcesEntity>>> listMaterials(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body GetMaterialcomEntity getMaterialcomEntity);

    /*发现收藏*/
    @POST("api/chat/favorite")
    Observable<HttpResponse<List<ResourcesEntity>>> favoriteResource(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body FavoriteEntity favoriteEntity);

    /**
     * The reply carries connection data for the device that was bound, and it needs a user token.
     */
    @POST("api/device/connect")
    Observable<HttpResponse<DeviceConnectEntity>> connectDevice(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body DeviceConnectRequestEntity deviceConnectRequestEntity);

    /**
     * There is no token and no devices header, so the advert is chosen only from the request
     * entity and the platform and version headers.
     */
    @POST("api/activity/adv")
    Observable<HttpResponse<AdvertiseEntity>> getAdvertise(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body AdvertiseRequestEntity advertiseRequestEntity);

    @POST("api/robot/emoticons")
    Observable<HttpResponse<List<EmojiTagEntity>>> getRobotEmoticons(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * The path is emoticon (singular), one letter off getRobotEmoticons (plural) above, and the
     * two return different element types, EmojiEntity here against EmojiTagEntity there. The
     * EmoticonEntity body is what picks which emoji come back. Calling the wrong one of the pair
     * compiles but parses into the wrong entity.
     */
    @POST("api/robot/emoticon")
    Observable<HttpResponse<List<EmojiEntity>>> getRobotEmoticon(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body EmoticonEntity emoticonEntity);

    /**
     * The method name does not follow the path. It posts to api/robot/themes with no body and
     * parses a list of StickerThemeEntity.
     */
    @POST("api/robot/themes")
    Observable<HttpResponse<List<StickerThemeEntity>>> getNoteDefault(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * The method name does not follow the path. It posts a BillInfoBean to api/robot/stickys and
     * parses a list of BillInfoEntity. Like the other api/robot calls it sends no devices header
     * and no token.
     */
    @POST("api/robot/stickys")
    Observable<HttpResponse<List<BillInfoEntity>>> getStickyData(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body BillInfoBean billInfoBean);

    /**
     * 基本设置：  首页轮播
     */
    @POST("api/basic/carousel")
    Observable<HttpResponse<CarouselEntity>> getCarousel(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * This banner and the cup banner below take the same CommonEasyEntity body but hit different
     * paths. Each has its own response type.
     */
    @POST("api/banner")
    Observable<HttpResponse<List<HomeBanneEntity>>> listBanners(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * The path begins with wa/, not api/, and there is no Domain-Name header, so it resolves
     * against the same base URL as the rest. Headers follow listBanners (platform, version,
     * devices, apiversion) with no token. The wa/ calls below, by contrast, add Authorization and
     * move devices to third place.
     */
    @POST("wa/device/basic")
    Observable<HttpResponse<CupHomeBanneEntity>> getCupDeviceBasic(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * The reply is a list of the user's cup devices. It takes the token and no body.
     */
    @POST("wa/children/device")
    Observable<HttpResponse<List<CupUserDevicesEntity>>> listChildrenDevices(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * The cup index request needs a token and a start-index body.
     */
    @POST("wa/stat/index")
    Observable<HttpResponse<CupIndexEntity>> getCupStartIndex(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body CupStartIndexBean cupStartIndexBean);

    /**
     * The printer basics come back without a request body and need a token.
     */
    @POST("api/printe/basic")
    Observable<HttpResponse<PrinteBasicEntity>> getPrinterBasic(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * 基本设置：   上传机型信息
     */
    @POST("api/device/printe")
    Observable<HttpResponse<Object>> reportPrinterData(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body DataCollectRequestEntity dataCollectRequestEntity);

    /**
     * 基本设置：   获取OCR key
     */
    @POST("api/basic/ocr")
    Observable<HttpResponse<EasyEntity>> getOcrBasic(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("apiversion") String apiversion);


    /**
     * 基本设置：   mac采集
     */
    @POST("api/basic/collect_mac")
    Observable<HttpResponse<List<Boolean>>> collectMac(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body CollectMacEntity collectMacEntity);

    /**
     * 基本设置：   获取标签机
     */
    @POST("api/basic/label_printe")
    Observable<HttpResponse<LabelPrinteEntity>> getLabelPrinter(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * 基本设置：   节日开关
     */
    @POST("api/basic/festival_switch")
    Observable<HttpResponse<FestivalSwitchEntity>> getFestivalSwitch(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * 基本设置：   版本升级信息
     */
    @POST("api/basic/version")
    Observable<HttpResponse<UpgradeVersionEntity>> getUpgradeVersion(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * 基本设置：   语言code
     */
    @POST("api/language/code")
    Observable<HttpResponse<AesDecodeEntity>> getLanguageCode(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Header("devices") String deviceUuid);

    /**
     * 基本设置：   语言列表
     */
    @POST("api/language")
    Observable<HttpResponse<List<LanguageEntity>>> listLanguages(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body LanguageListEntity languageListEntity);

    /**
     * The method name does not match the path. It posts to switch_image and returns a list of
     * SwitchImageEntity.
     */
    @POST("api/basic/switch_image")
    Observable<HttpResponse<List<SwitchImageEntity>>> listSwitchImages(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body SwitchImageBean switchImageBean);

    /**
     * 基本设置：  获取背景图
     */
    @POST("api/ccm_robot/paper")
    Observable<HttpResponse<List<EditorBGBean>>> listPaperBackgrounds(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * 基本设置：  字体
     */
    @POST("api/Robot/ttf")
    Observable<HttpResponse<List<EditorTextFontBean>>> listEditorFonts(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body PlpTtfEntity plpTtfEntity);

    /**
     * 基本设置：  边框
     */
    @POST("api/ccm_robot/rim")
    Observable<HttpResponse<List<EditorFrameBean>>> listEditorFrames(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * 基本设置：  表情
     */
    @POST("api/ccm_robot/emoticon")
    Observable<HttpResponse<List<EditorAddEmojiShowBean>>> listEditorEmojis(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * 基本设置：  互动情景
     */
    @POST("api/robot/texts")
    Observable<HttpResponse<List<BubbleDataEntity>>> listRobotTexts(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body TextsEntity textsEntity);

    /**
     * The response maps straight onto ARConfig, not onto an entity class. Changing ARConfig's
     * fields changes what this call can parse.
     */
    @POST("api/ar/basic")
    Observable<HttpResponse<ARConfig>> getArConfig(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion);

    /**
     * Of the electron-pen calls, only basic, bind, modify and the user's device list send
     * Authorization. The adv and xue calls do not.
     */
    @POST("electron/basic")
    Observable<HttpResponse<EpenDetailsEntity>> getEpenDetails(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body EpenElectronInfoBean epenElectronInfoBean);

    /**
     * The header order is platform, version, devices, apiversion, with no token. getEpenDetails
     * above inserts the token between devices and apiversion, so arguments cannot be reused
     * positionally between the two electron calls.
     */
    @POST("electron/basic/adv")
    Observable<HttpResponse<List<EpenElectronAdvEntity>>> listEpenAdvs(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body EpenElectronAdvBean epenElectronAdvBean);

    /**
     * This path is outside the electron/ prefix even though it returns ElectronBasicEntity.
     */
    @POST("api/xue/basic")
    Observable<HttpResponse<ElectronBasicEntity>> getElectronBasic(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion);

    /**
     * The reply body is ignored (Object), so callers can only read the wrapper's status.
     */
    @POST("electron/user/bind")
    Observable<HttpResponse<Object>> bindEpenElectron(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body EpenElectronBindEntity eectronBindEntity);

    //上传修改电笔
    @POST("electron/device/modify")
    Observable<HttpResponse<Object>> modifyEpenDevice(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body EpenElectronModifyEntity epenElectronModifyEntity);

    //我的电笔
    @POST("electron/user/devices")
    Observable<HttpResponse<List<EpenDevicesEntity>>> listEpenDevices(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("apiversion") String apiversion);


    /**
     * The daily scan count is selected by query parameters, not a body, even though the method is
     * POST.
     */
    @POST("api/ar/day_scan_count")
    Observable<HttpResponse<ARDailyScanCountEntity>> getJudgeScanNumberOfToday(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @QueryMap Map<String, Object> params);

    /*打印预览*/
    @Headers("Domain-Name:cpapi")
    @POST("openapi/v1/file/print_preview")
    Observable<HttpResponse<PrintPreviewEntity>> getPrintPreview(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body PrintPreviewBean printPreviewBean);

    //文档扫描
    @Headers("Domain-Name:cpapi")
    @POST("openapi/v1/picture/doc_scan")
    @Multipart
    Observable<HttpResponse<DocScanEntity>> scanDocument(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Part MultipartBody.Part file, @QueryMap Map<String, Object> params);

    //文件ai 扫描
    @Headers("Domain-Name:cpapi")
    @Multipart
    @POST("openapi/v1/picture/upload_file")
    Observable<HttpResponse<UploadPictureEntity>> uploadPicture(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Part MultipartBody.Part file, @QueryMap Map<String, Object> params);

    //文件上传
    @Headers("Domain-Name:cpapi")
    @Multipart
    @POST("openapi/v1/file/upload_aliyun_doc")
    Observable<HttpResponse<UploadDocEntity>> uploadDocument(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Part MultipartBody.Part file, @QueryMap Map<String, Object> params);

    /**
     * Each element of files becomes its own multipart part. An empty list sends a multipart body
     * with no parts.
     */
    @Multipart
    @POST("api/file/oss")
    Observable<HttpResponse<OssEntity>> uploadOssFiles(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Part List<MultipartBody.Part> files, @QueryMap Map<String, Object> params);

    /**
     * The single image goes as a multipart part. The params go in the query string, not as form
     * parts.
     */
    @Multipart
    @POST("api/ar/files")
    Observable<HttpResponse<EasyEntity>> getImageRecognition(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Part MultipartBody.Part file, @QueryMap Map<String, Object> params);

    /**
     * ar提交照片集合
     */
    @Multipart
    @POST("api/ar/images")
    Observable<HttpResponse<Object>> uploadImagePhoto(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Part MultipartBody.Part part);

    /**
     * ar删除照片
     */
    @POST("api/ar/delete_image")
    Observable<HttpResponse<String>> deleteArImage(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body ArDeleteEntity arDeleteEntity);

    /**
     * ar云端相册查询
     */
    @POST("api/ar/cloud_album")
    Observable<HttpResponse<List<ARAlbumInfoEntity>>> listArCloudAlbums(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @QueryMap Map<String, Object> params);

    /**
     * 发现扫码
     */
    @POST("api/ar/scan_file")
    Observable<HttpResponse<ARVideoInfoEntity>> scanArFile(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body ARVideoByPhotoIdEntity arVideoByPhotoIdEntity);

    /**
     * Recommend, list, detail, modify, delete and user-label calls all carry both Authorization
     * and devices. The category call does not send a token.
     */
    @POST("api/ccm_template/recommend")
    Observable<HttpResponse<List<TemplateRecommendBean>>> listRecommendedTemplates(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body TemplateRecommendEntity recommendEntity);

    /**
     * The template list shares the header order of listRecommendedTemplates: platform, token,
     * devices, version, apiversion. It takes its own PlpTemplateListEntity body. Each list element
     * is parsed into TemplateListBean rather than the TemplateRecommendBean used for
     * recommendations.
     */
    @POST("api/ccm_template")
    Observable<HttpResponse<List<TemplateListBean>>> listTemplates(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body PlpTemplateListEntity plpTemplateListEntity);

    /**
     * Categories are fetched without Authorization, so this works before login.
     */
    @POST("api/ccm_template/category")
    Observable<HttpResponse<List<TemplateCategoryBean>>> listTemplateCategories(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body PlpCategoryEntity plpCategoryEntity);

    /**
     * The banner record report is sent with a token and no devices header.
     */
    @POST("api/banner/record")
    Observable<HttpResponse<List<EasyEntity>>> recordBanner(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body BannerRecordEntity bannerRecordEntity);

    /**
     * This uses the same path as getLabelDetail but sends a bare String body and parses
     * QuestionBasic. How the String is encoded depends on the converter installed on the Retrofit
     * instance.
     */
    @POST("api/ccm_label/detail")
    Observable<HttpResponse<QuestionBasic>> getLabelDetailById(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("apiversion") String apiversion, @Body String id);

    /**
     * This call fetches one template's details using a TemplateDetailEntity body.
     */
    @POST("api/ccm_template/detail")
    Observable<HttpResponse<TemplateDetailsBean>> getTemplateDetail(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body TemplateDetailEntity plpTemplateListEntity);

    /**
     * The reply is untyped (Object). Success is read only from the wrapper.
     */
    @POST("api/ccm_label/modify")
    Observable<HttpResponse<Object>> modifyPlpLabel(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body PlpEditLabelEntity plpEditLabelEntity);

    /**
     * 设计删除
     */
    @POST("api/ccm_label/deleted")
    Observable<HttpResponse<List<TemplateRecommendBean>>> listDeletedLabels(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body DeletedLabelEntity plpPublishLabelEntity);

    /**
     * There is a blank line between the annotation and the method. Annotations still apply across
     * blank lines.
     */
    @POST("api/ccm_label/user")

    Observable<HttpResponse<List<GetUserPlpLabelBean>>> listUserPlpLabels(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body UserLabelsEntity plpPublishLabelEntity);

    /**
     * This is a POST whose inputs travel only in the query map. No body part is declared.
     */
    @POST("api/trigger/modues")
    Observable<HttpResponse<EasyEntity>> triggerModules(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @QueryMap Map<String, Object> params);

    /**
     * Left categories come from query parameters. The right-hand list below takes a LabelTempBean
     * body.
     */
    @POST("api/label/category")
    Observable<HttpResponse<List<LabelTempCategoryEntity>>> getTempLeftCategoryInfo(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @QueryMap Map<String, Object> params);

    /**
     * The template list for a category chosen in the left-hand list.
     */
    @POST("api/label/template")
    Observable<HttpResponse<List<LabelTempRightEntity>>> getTempRightListInfo(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body LabelTempBean labelTempBean);


    /**
     * This is the same path as getLabelDetailById, but it sends a typed body and parses
     * LaBelDetailBean.
     */
    @POST("api/ccm_label/detail")
    Observable<HttpResponse<LaBelDetailBean>> getLabelDetail(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body LabelDetailEntity labelDetailEntity);

    /**
     * Publishing returns a PlpPublishLabelBean built from the published label.
     */
    @POST("api/ccm_material/label")
    Observable<HttpResponse<PlpPublishLabelBean>> publishLabel(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body PlpPublishLabelEntity plpPublishLabelEntity);

    /**
     * Callers must still pass a RequestEmptyBodyEntity object so that a body is serialized for
     * this POST.
     */
    @POST("api/ccm_material/tool_banner")
    Observable<HttpResponse<PlpToolsBannerInfo>> getPlpToolsBanner(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body RequestEmptyBodyEntity requestEmptyBodyEntity);

    /**
     * The statistics upload ignores the response body.
     */
    @POST("api/statistics/ccm")
    Observable<HttpResponse<Object>> reportCcmStatistics(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("version") String version, @Header("apiversion") String apiversion, @Body LabelCCMBean labelCCMBean);

    /**
     * The token parameter is named Authorization here instead of userToken. It is bound to the
     * same header name.
     */
    @POST("api/auth/index")
    Observable<HttpResponse<P40VerifyResult>> verifyP40Device(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String Authorization, @Header("apiversion") String apiversion, @Body DeviceVerifyRequestEntity deviceVerifyRequestEntity);

    /**
     * The erase calls all send Authorization and devices in the same order.
     */
    @POST("api/erase/image")
    Observable<HttpResponse<ReceveryFileBean>> ereseFileImage(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body ReceveryFileEntity receveryFileEntity);

    /**
     * This has the same path, body type and response type as getEraseBaseInfo. The two methods
     * send identical requests.
     */
    @POST("api/erase/base")
    Observable<HttpResponse<OcrAiBasicBean>> getOcrDataFromService(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body EraseBaseBean eraseBaseBean);

    /**
     * This is the same request as getOcrDataFromService.
     */
    @POST("api/erase/base")
    Observable<HttpResponse<OcrAiBasicBean>> getEraseBaseInfo(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body EraseBaseBean eraseBaseBean);

    /**
     * The webpage calls carry the token but no devices header.
     */
    @POST("api/webpage/web_add")
    Observable<HttpResponse<WebAddEntity>> saveToCollect(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body WebAddRequestEntity webItemEntity);

    /**
     * The webpage list posts to the bare api/webpage path. It takes the same
     * WebCommonRequestEntity body as the tag and page delete calls. Here the reply is a list of
     * WebTagEntity rather than EasyEntity, so this is the one webpage call whose result carries
     * typed tag data.
     */
    @POST("api/webpage")
    Observable<HttpResponse<List<WebTagEntity>>> getEllectList(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body WebCommonRequestEntity webItemEntity);

    /**
     * Adding a tag, deleting a tag and deleting a page all share WebCommonRequestEntity. Only the
     * path differs.
     */
    @POST("api/webpage/tag_add")
    Observable<HttpResponse<List<EasyEntity>>> addTagItem(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body WebCommonRequestEntity webCommonRequestEntity);


    /**
     * Deleting a tag sends the same headers and body type as addTagItem, and both reply with a
     * list of EasyEntity. Calling one in place of the other therefore compiles and runs, and the
     * server acts on the other path. Only the chosen method decides whether a tag is added or
     * removed.
     */
    @POST("api/webpage/tag_delete")
    Observable<HttpResponse<List<EasyEntity>>> delTagItem(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body WebCommonRequestEntity webCommonRequestEntity);


    /**
     * Despite the parameter name docNum, the body is a full WebCommonRequestEntity.
     */
    @POST("api/webpage/web_delete")
    Observable<HttpResponse<List<EasyEntity>>> deleteCloudDocAlbum(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body WebCommonRequestEntity docNum);

    /**
     * The feedback message list is paged or filtered through CommonEasyEntity.
     */
    @POST("api/feedback/message")
    Observable<HttpResponse<List<MessageEntity>>> listMessages(@Header("platform") String platform, @Header("devices") String deviceUuid, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body CommonEasyEntity commonEntity);

    /**
     * This takes no body and returns only the unread state for the token and device given.
     */
    @POST("api/feedback/unread")
    Observable<HttpResponse<UnreadMessageEntity>> getUnreadMessages(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Header("devices") String deviceUuid, @Header("Authorization") String userToken);

    /**
     * The header order here is platform, version, devices, token, apiversion. listMessages above
     * has platform, devices, version, token, apiversion instead. Reusing its argument order here
     * swaps the version and devices values. The FeedbackEntity body is sent as is, and the reply
     * is a list of EasyEntity.
     */
    @POST("api/feedback/ask")
    Observable<HttpResponse<List<EasyEntity>>> askFeedback(@Header("platform") String platform, @Header("version") String version, @Header("devices") String deviceUuid, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body FeedbackEntity feedbackEntity);

    /**
     * The message detail request does not send a devices header.
     */
    @POST("api/feedback/detail")
    Observable<HttpResponse<MessageDetailEntity>> getMessageDetail(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body MessageDetailRequestEntity messageDetailRequestEntity);

    /**
     * The reply is parsed as a String payload inside the wrapper.
     */
    @POST("api/feedback/accept")
    Observable<HttpResponse<String>> acceptMessage(@Header("platform") String platform, @Header("version") String version, @Header("Authorization") String userToken, @Header("apiversion") String apiversion, @Body MessageAcceptRequestEntity messageAcceptRequestEntity);

    /**
     * The body is the nested ShipmentBean alone, not the enclosing KerryRequestEntity.
     */
    @POST("api/kerry/shipment")
    Observable<HttpResponse<KerryEntity>> kerryShipment(@Header("platform") String platform, @Header("Authorization") String userToken, @Header("devices") String deviceUuid, @Header("version") String version, @Header("apiversion") String apiversion, @Body KerryRequestEntity.ReqBean.ShipmentBean shipmentBean);

    /**
     * No token or devices header is sent, so the list depends only on the body and the platform
     * and version headers.
     */
    @POST("api/business_ad/index")
    Observable<HttpResponse<BusinessCooperationEntity>> getBusinessCooperation(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body BusinessCooperationBean businessCooperationBean);

    /**
     * This font call goes to api/robot/ttf. The editor font call above uses api/Robot/ttf with a
     * capital R, and paths compare case-sensitively unless the server folds case.
     */
    @POST("api/robot/ttf")
    Observable<HttpResponse<List<TtfEntity>>> listTtfFonts(@Header("platform") String platform, @Header("version") String version, @Header("apiversion") String apiversion, @Body TtfRequestEntity ttfRequestEntity);

    /**
     * Every cn_words call sends apiversion second, unlike most calls here. Callers must follow
     * this order.
     */
    @POST("api/cn_words/base")
    Observable<HttpResponse<LearnChineseSwitchEntity>> getLearnChineseSwitch(@Header("platform") String platform, @Header("apiversion") String apiversion, @Header("devices") String deviceUuid, @Header("version") String version, @Body LearnChineseSwitchBean learnChineseSwitchBean);

    /*汉语学习首页*/
    @POST("api/cn_words/index")
    Observable<HttpResponse<LearnChineseWordsEntity>> getLearnChineseWords(@Header("platform") String platform, @Header("apiversion") String apiversion,@Header("devices") String deviceUuid, @Header("version") String version, @Body LearnChineseWordsBean learnChineseWordsBean);

    /*汉语学习文档*/
    @POST("api/cn_words/index")
    Observable<HttpResponse<LearnChineseSentenceEntity>> getLearnChineseSentences(@Header("platform") String platform, @Header("apiversion") String apiversion,@Header("devices") String deviceUuid, @Header("version") String version, @Body LearnChineseWordsBean learnChineseWordsBean);

    /**
     * The word detail request takes a LearnChineseWordDetailsBean body.
     */
    @POST("api/cn_words/detail")
    Observable<HttpResponse<LearnChineseWordDetailsEntity>> getLearnChineseWordDetails(@Header("platform") String platform, @Header("apiversion") String apiversion,@Header("devices") String deviceUuid, @Header("version") String version, @Body LearnChineseWordDetailsBean learnChineseWordsDetailsBean);

    /**
     * Word count reports return no typed body.
     */
    @POST("api/cn_words/wCount")
    Observable<HttpResponse<Object>> countLearnChineseWords(@Header("platform") String platform, @Header("apiversion") String apiversion, @Header("devices") String deviceUuid, @Header("version") String version, @Body LearnChineseWordCountBean learnChineseWordCountBean);

    /**
     * The OCR record upload passes devices and the token under their raw header names.
     */
    @POST("api/ocr/record")
    Observable<HttpResponse<List<EasyEntity>>> listOcrRecords(@Header("platform") String platform,
                                                      @Header("version") String version,
                                                      @Header("devices") String devices,
                                                      @Header("Authorization") String Authorization,
                                                      @Header("apiversion") String apiversion, @Body OCRRequestEntity ocrRequestEntity);

    /**
     * The Bluetooth record upload carries the token but no devices header.
     */
    @POST("api/bluetooth/record")
    Observable<HttpResponse<Object>> saveBluetoothRecord(@Header("platform") String platform,
                                                      @Header("version") String version,
                                                      @Header("Authorization") String userToken,
                                                      @Header("apiversion") String apiversion, @Body BluetoothRecordRequestEntity ocrRequestEntity);

}

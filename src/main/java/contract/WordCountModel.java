/*
 * Model contract whose single request takes a word-count bean and returns a raw RxJava Observable.
 */
package contract;

import com.welmelio.peripage.mvp.model.entity.request.LearnChineseWordCountBean;
import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

public interface WordCountModel extends IModel {

    /**
     * 数据请求
     * @param chineseLearnWordBean 需要传递的参数
     */
    Observable requestWordCount(LearnChineseWordCountBean chineseLearnWordBean);
}

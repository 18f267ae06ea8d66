/*
 * Has one request, returning a raw Observable whose item the caller casts to the type it expects.
 */
package contract;

import com.jess.arms.mvp.IModel;

import io.reactivex.Observable;

/**
 * Model of the label editor's frame panel: the label frames (api/ccm_robot/rim).
 */
public interface EditorModel extends IModel {

    Observable getLabelRim();
}

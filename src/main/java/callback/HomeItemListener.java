/*
 * Passes the A4HomeEntity behind the tapped home grid cell.
 */
package callback;

import com.welmelio.peripage.mvp.model.entity.A4HomeEntity;

/**
 * A tap on an entry of the A4 home grid.
 */
public interface HomeItemListener {

    void onHomeItemClick(A4HomeEntity item);
}

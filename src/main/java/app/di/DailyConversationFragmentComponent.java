/*
 * Injection contract for DailyConversationFragment. The Builder needs three inputs: the
 * AppComponent, a DailyConversationView passed through dailyConversationModule, and a
 * PrintPreviewView passed through printPreviewView. Each setter returns the builder, and build
 * produces the component whose inject fills the fragment.
 */
package app.di;

import com.welmelio.peripage.mvp.ui.fragment.wrong.DailyConversationFragment;

import contract.DailyConversationView;
import contract.PrintPreviewView;
import com.jess.arms.di.component.AppComponent;

public interface DailyConversationFragmentComponent {

    void inject(DailyConversationFragment fragment);

    interface Builder{

        DailyConversationFragmentComponent.Builder appComponent(AppComponent component);

        DailyConversationFragmentComponent.Builder dailyConversationModule(DailyConversationView view);

        DailyConversationFragmentComponent.Builder printPreviewView(PrintPreviewView print);

        DailyConversationFragmentComponent build();
    }



}

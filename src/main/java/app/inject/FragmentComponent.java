package app.inject;

import com.seldelin.scst.di.scope.PerFragment;
import com.seldelin.scst.mvp.ui.charachter.ModelFragment;
import com.seldelin.scst.mvp.ui.fragment.ActiveListFragment;
import com.seldelin.scst.mvp.ui.fragment.ActiveRankFragment;
import com.seldelin.scst.mvp.ui.fragment.BillFragment;
import com.seldelin.scst.mvp.ui.fragment.CommentFragment;
import com.seldelin.scst.mvp.ui.fragment.CouponItemFragment;
import com.seldelin.scst.mvp.ui.fragment.FindFragment;
import com.seldelin.scst.mvp.ui.fragment.HomeFragment;
import com.seldelin.scst.mvp.ui.fragment.InfoFragment;
import com.seldelin.scst.mvp.ui.fragment.InfoTwoFragment;
import com.seldelin.scst.mvp.ui.fragment.MyFragment;
import com.seldelin.scst.mvp.ui.fragment.NewsItemFragment;
import com.seldelin.scst.mvp.ui.fragment.PhotoFragment;
import com.seldelin.scst.mvp.ui.fragment.PraisesFragment;
import com.seldelin.scst.mvp.ui.fragment.ServiceFragment;
import com.seldelin.scst.mvp.ui.fragment.UnionCharmFragment;
import com.seldelin.scst.mvp.ui.fragment.consult.ConsultFragment;
import com.seldelin.scst.mvp.ui.pay.PayFragment;

import modules.FragmentModule;
import dagger.Component;

@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * As with activities, injection goes by the declared fragment type, so each fragment class
     * needs its own method.
     */
    void injectHomeFragment(HomeFragment fragment);

    void injectConsultFragment(ConsultFragment fragment);

    void injectPhotoFragment(PhotoFragment fragment);

    void injectCommentFragment(CommentFragment fragment);

    void injectPayFragment(PayFragment fragment);

    void injectBillFragment(BillFragment fragment);

    void injectMyFragment(MyFragment fragment);

    void injectInfoFragment(InfoFragment fragment);

    void injectInfoTwoFragment(InfoTwoFragment fragment);

    void injectNewsItemFragment(NewsItemFragment fragment);

    void injectCouponItemFragment(CouponItemFragment fragment);

    void injectActiveListFragment(ActiveListFragment fragment);

    void injectActiveRankFragment(ActiveRankFragment fragment);

    void injectModelFragment(ModelFragment fragment);

    void injectServiceFragment(ServiceFragment fragment);

    void injectPraisesFragment(PraisesFragment fragment);

    void injectFindFragment(FindFragment fragment);

    void injectUnionCharmFragment(UnionCharmFragment fragment);

}

/*
 * Declares the fragment-level Dagger component, implemented in FragmentComponentImpl, which fills
 * a fragment's @Inject fields from FragmentModule and from the AppComponent it depends on. Each
 * abstract method injects one fragment type. The default inject overloads forward to those methods
 * so that fragments can use a single method name.
 */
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
import com.seldelin.scst.mvp.ui.pay.PayPasswordFragment;

import modules.FragmentModule;
import dagger.Component;

/**
 * PerFragment scopes bindings per component instance and keeps them separate from the PerApp scope
 * of AppComponent, which Dagger requires of a dependency.
 */
@PerFragment
@Component(dependencies = AppComponent.class, modules = FragmentModule.class)
public interface FragmentComponent {

    /**
     * Each method sets only the members known for its declared fragment type; a subclass passed in
     * gets nothing for the fields it adds itself.
     */
    void injectHomeFragment(HomeFragment fragment);

    /**
     * ConsultFragment, PhotoFragment and NewsItemFragment have no inject overload below, so they
     * are reached only through their own named methods.
     */
    void injectConsultFragment(ConsultFragment fragment);

    void injectPhotoFragment(PhotoFragment fragment);

    void injectCommentFragment(CommentFragment fragment);

    /**
     * The parameter is PayPasswordFragment although the method is named injectPayFragment; the
     * overload inject(PayPasswordFragment) below maps here.
     */
    void injectPayFragment(PayPasswordFragment fragment);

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

    /**
     * The fragments call these names; each forwards to the method for its exact type above.
     */
    default void inject(ModelFragment fragment) { injectModelFragment(fragment); }
    /**
     * Java resolves these overloads at compile time from the argument's static type. Fifteen of
     * the eighteen fragment types have one.
     */
    default void inject(CommentFragment fragment) { injectCommentFragment(fragment); }
    default void inject(CouponItemFragment fragment) { injectCouponItemFragment(fragment); }
    default void inject(FindFragment fragment) { injectFindFragment(fragment); }
    default void inject(HomeFragment fragment) { injectHomeFragment(fragment); }
    default void inject(InfoFragment fragment) { injectInfoFragment(fragment); }
    default void inject(InfoTwoFragment fragment) { injectInfoTwoFragment(fragment); }
    default void inject(MyFragment fragment) { injectMyFragment(fragment); }
    default void inject(PraisesFragment fragment) { injectPraisesFragment(fragment); }
    default void inject(ServiceFragment fragment) { injectServiceFragment(fragment); }
    default void inject(UnionCharmFragment fragment) { injectUnionCharmFragment(fragment); }
    default void inject(ActiveListFragment fragment) { injectActiveListFragment(fragment); }
    default void inject(ActiveRankFragment fragment) { injectActiveRankFragment(fragment); }
    default void inject(BillFragment fragment) { injectBillFragment(fragment); }
    default void inject(PayPasswordFragment fragment) { injectPayFragment(fragment); }
}

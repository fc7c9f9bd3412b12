/*
 * Maps layout resource ids to data-binding objects, layout tag strings to layout ids, and small
 * integer ids to names. getDataBinder takes a root view already inflated from a known layout and
 * passes it, with the binding component, to the static bind method of the one binding class paired
 * with that layout. getLayoutId turns a tag of the form layout/<name>_0 into the same kind of
 * layout id that getDataBinder switches on. convertBrIdToString reads names from a fixed array
 * held in a nested class. Apart from constants there are no fields, so instances carry no state
 * and the methods can be called in any order.
 */
package android.databinding;

import android.view.View;

import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.databinding.ActivityAccountSetingBinding;
import com.velnovel.ltandroid.databinding.ActivityAnotherPersonBinding;
import com.velnovel.ltandroid.databinding.ActivityAnswersAnswersAddBinding;
import com.velnovel.ltandroid.databinding.ActivityAnswersAnswersBinding;
import com.velnovel.ltandroid.databinding.ActivityAnswersQuestionsAddBinding;
import com.velnovel.ltandroid.databinding.ActivityAnswersQuestionsBinding;
import com.velnovel.ltandroid.databinding.ActivityEventAddOrderBinding;
import com.velnovel.ltandroid.databinding.ActivityEventBinding;
import com.velnovel.ltandroid.databinding.ActivityEventPayBinding;
import com.velnovel.ltandroid.databinding.ActivityFeedbackAndHelpBinding;
import com.velnovel.ltandroid.databinding.ActivityForgetPasswordBinding;
import com.velnovel.ltandroid.databinding.ActivityHomeBinding;
import com.velnovel.ltandroid.databinding.ActivityLoginBinding;
import com.velnovel.ltandroid.databinding.ActivityMainBinding;
import com.velnovel.ltandroid.databinding.ActivityMeApplyShopAddImageBinding;
import com.velnovel.ltandroid.databinding.ActivityMeApplyShopAddInfoBinding;
import com.velnovel.ltandroid.databinding.ActivityMeFavoriteBinding;
import com.velnovel.ltandroid.databinding.ActivityMeMerchantToolBinding;
import com.velnovel.ltandroid.databinding.ActivityMeSetInfoBinding;
import com.velnovel.ltandroid.databinding.ActivityMessageBinding;
import com.velnovel.ltandroid.databinding.ActivityNewsBinding;
import com.velnovel.ltandroid.databinding.ActivityPersonAnswerBinding;
import com.velnovel.ltandroid.databinding.ActivityPersonEventBinding;
import com.velnovel.ltandroid.databinding.ActivityPersonPriceBinding;
import com.velnovel.ltandroid.databinding.ActivityPersonQuestionBinding;
import com.velnovel.ltandroid.databinding.ActivityProductAddPriceBinding;
import com.velnovel.ltandroid.databinding.ActivityProductInfoBinding;
import com.velnovel.ltandroid.databinding.ActivityProductListBinding;
import com.velnovel.ltandroid.databinding.ActivityRegisterBinding;
import com.velnovel.ltandroid.databinding.ActivityRegisterUserBinding;
import com.velnovel.ltandroid.databinding.ActivitySearchAnswerListBinding;
import com.velnovel.ltandroid.databinding.ActivitySearchBinding;
import com.velnovel.ltandroid.databinding.ActivitySearchEventListBinding;
import com.velnovel.ltandroid.databinding.ActivitySearchNewsListBinding;
import com.velnovel.ltandroid.databinding.ActivitySearchProductListBinding;
import com.velnovel.ltandroid.databinding.ActivitySetingBinding;
import com.velnovel.ltandroid.databinding.ActivityUserListBinding;
import com.velnovel.ltandroid.databinding.ActivityWelcomeBinding;
import com.velnovel.ltandroid.databinding.FragmentCommonListBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeAnswersBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeAnswersCategoryBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeEventBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeImageBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeMeBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeNewsBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeNewsRecommendBinding;
import com.velnovel.ltandroid.databinding.FragmentHomeProductsBinding;
import com.velnovel.ltandroid.databinding.FragmentHotSearchBinding;
import com.velnovel.ltandroid.databinding.FragmentPictureBinding;
import com.velnovel.ltandroid.databinding.FragmentProductInfoBinding;
import com.velnovel.ltandroid.databinding.FragmentProductPriceBinding;
import com.velnovel.ltandroid.databinding.FragmentResultSearchBinding;

/**
 * Each lookup here is a switch on int constants, so every layout id used as a case label must be a
 * compile-time constant. Two cases with the same value in one switch would stop the class from
 * compiling rather than silently bind the wrong class.
 */
@SuppressWarnings("ALL")
class DataBinderMapper {
    /**
     * The minimum SDK that data binding targets.
     */
    final static int TARGET_MIN_SDK = 14;

    /**
     * Takes no arguments and sets nothing, since every lookup works only from its parameters and
     * static tables.
     */
    public DataBinderMapper() {
    }

    /**
     * Returns the binding for a view whose layout is known by id, or null when the id matches none
     * of the cases. The view is passed on unchanged, so pairing a view with the wrong id hands it
     * to a binding class built for another layout. The component is forwarded exactly as given,
     * whatever its value.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Stays null unless a case matches, which is how an unknown id reaches the caller.
        ViewDataBinding viewDataBinding = null;
        // Switching on the int id picks at most one case, with one case per layout; the order of
        // the cases has no effect on the result.
        switch(layoutId) {
            // Example: an id equal to R.layout.activity_account_seting runs only the next line and
            // gives an ActivityAccountSetingBinding for the view.
            case R.layout.activity_account_seting:
                // Each case calls the bind of the class named for its layout, view first and
                // component second. The result is stored rather than returned, so every case
                // leaves through the single return at the end.
                viewDataBinding = ActivityAccountSetingBinding.bind(view, bindingComponent);
                // Each break is needed: without it control would fall into the next case, call
                // another class's bind on the same view and overwrite the result.
                break;
            case R.layout.activity_another_person:
                viewDataBinding = ActivityAnotherPersonBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_answers_answers:
                viewDataBinding = ActivityAnswersAnswersBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_answers_answers_add:
                viewDataBinding = ActivityAnswersAnswersAddBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_answers_questions:
                viewDataBinding = ActivityAnswersQuestionsBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_answers_questions_add:
                viewDataBinding = ActivityAnswersQuestionsAddBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_event:
                viewDataBinding = ActivityEventBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_event_add_order:
                viewDataBinding = ActivityEventAddOrderBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_event_pay:
                viewDataBinding = ActivityEventPayBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_feedback_and_help:
                viewDataBinding = ActivityFeedbackAndHelpBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_forget_password:
                viewDataBinding = ActivityForgetPasswordBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_home:
                viewDataBinding = ActivityHomeBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_login:
                viewDataBinding = ActivityLoginBinding.bind(view, bindingComponent);
                break;
            // Ids are compared by value, not by name, so activity_main and activity_home reach
            // different classes only because their resource ids differ.
            case R.layout.activity_main:
                viewDataBinding = ActivityMainBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_me_apply_shop_add_image:
                viewDataBinding = ActivityMeApplyShopAddImageBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_me_apply_shop_add_info:
                viewDataBinding = ActivityMeApplyShopAddInfoBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_me_favorite:
                viewDataBinding = ActivityMeFavoriteBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_me_merchant_tool:
                viewDataBinding = ActivityMeMerchantToolBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_me_set_info:
                viewDataBinding = ActivityMeSetInfoBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_message:
                viewDataBinding = ActivityMessageBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_news:
                viewDataBinding = ActivityNewsBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_person_answer:
                viewDataBinding = ActivityPersonAnswerBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_person_event:
                viewDataBinding = ActivityPersonEventBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_person_price:
                viewDataBinding = ActivityPersonPriceBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_person_question:
                viewDataBinding = ActivityPersonQuestionBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_product_add_price:
                viewDataBinding = ActivityProductAddPriceBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_product_info:
                viewDataBinding = ActivityProductInfoBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_product_list:
                viewDataBinding = ActivityProductListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_register:
                viewDataBinding = ActivityRegisterBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_register_user:
                viewDataBinding = ActivityRegisterUserBinding.bind(view, bindingComponent);
                break;
            // activity_search and the four activity_search_*_list layouts have separate ids and
            // separate binding classes. Binding a list layout's view with the plain search id
            // would hand it to the wrong class.
            case R.layout.activity_search:
                viewDataBinding = ActivitySearchBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_search_answer_list:
                viewDataBinding = ActivitySearchAnswerListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_search_event_list:
                viewDataBinding = ActivitySearchEventListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_search_news_list:
                viewDataBinding = ActivitySearchNewsListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_search_product_list:
                viewDataBinding = ActivitySearchProductListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_seting:
                viewDataBinding = ActivitySetingBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_user_list:
                viewDataBinding = ActivityUserListBinding.bind(view, bindingComponent);
                break;
            case R.layout.activity_welcome:
                viewDataBinding = ActivityWelcomeBinding.bind(view, bindingComponent);
                break;
            // Fragment layouts are handled exactly like activity layouts; the switch does not tell
            // them apart.
            case R.layout.fragment_common_list:
                viewDataBinding = FragmentCommonListBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_answers:
                viewDataBinding = FragmentHomeAnswersBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_answers_category:
                viewDataBinding = FragmentHomeAnswersCategoryBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_event:
                viewDataBinding = FragmentHomeEventBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_image:
                viewDataBinding = FragmentHomeImageBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_me:
                viewDataBinding = FragmentHomeMeBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_news:
                viewDataBinding = FragmentHomeNewsBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_news_recommend:
                viewDataBinding = FragmentHomeNewsRecommendBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_home_products:
                viewDataBinding = FragmentHomeProductsBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_hot_search:
                viewDataBinding = FragmentHotSearchBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_picture:
                viewDataBinding = FragmentPictureBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_product_info:
                viewDataBinding = FragmentProductInfoBinding.bind(view, bindingComponent);
                break;
            case R.layout.fragment_product_price:
                viewDataBinding = FragmentProductPriceBinding.bind(view, bindingComponent);
                break;
            // Last case. A new layout needs both a case here and a tag case in getLayoutId, or one
            // of the two lookups will miss it.
            case R.layout.fragment_result_search:
                viewDataBinding = FragmentResultSearchBinding.bind(view, bindingComponent);
                break;
        }
        // A single exit returns either the one binding built above or null for an id outside the
        // table.
        return viewDataBinding;
    }

    /**
     * Overload that takes a group of root views. It returns null for every argument, so none of
     * the layouts listed above gets a binding through it.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }
    /**
     * Turns a tag string into a layout id, returning 0 when the tag is null or is not one of the
     * known tags. Android does not assign 0 as a resource id, so 0 is never confused with a real
     * layout.
     */
    int getLayoutId(String tag) {
        // The null check comes first because calling hashCode on a null tag would throw a
        // NullPointerException.
        if (tag == null) {
            return 0;
        }
        // Hashing once lets the switch jump to at most one candidate, instead of comparing the tag
        // with every known string.
        final int code = tag.hashCode();
        // The case labels are in ascending numeric order, but that order has no effect on the
        // result. Each label holds exactly one candidate tag.
        switch(code) {
            case -1956078880:
                // Equal hashes do not prove equal strings, so this exact equals check decides the
                // match. A different tag that happens to share the hash fails here.
                if(tag.equals("layout/activity_event_0")) {
                    return R.layout.activity_event;
                }
                // A failed comparison breaks out of the switch and reaches the final return of 0
                // without trying any other case.
                break;
            case -1878952905:
                // fragment_home_news_recommend and the shorter fragment_home_news are distinct
                // strings, so each tag is matched only by its own full text and never by a shared
                // prefix.
                if(tag.equals("layout/fragment_home_news_recommend_0")) {
                    return R.layout.fragment_home_news_recommend;
                }
                break;
            case -1764706443:
                if(tag.equals("layout/fragment_hot_search_0")) {
                    return R.layout.fragment_hot_search;
                }
                break;
            case -1625018656:
                if(tag.equals("layout/activity_search_event_list_0")) {
                    return R.layout.activity_search_event_list;
                }
                break;
            case -1579541151:
                if(tag.equals("layout/activity_product_add_price_0")) {
                    return R.layout.activity_product_add_price;
                }
                break;
            case -1551328912:
                if(tag.equals("layout/fragment_home_answers_0")) {
                    return R.layout.fragment_home_answers;
                }
                break;
            case -1526318152:
                if(tag.equals("layout/activity_me_set_info_0")) {
                    return R.layout.activity_me_set_info;
                }
                break;
            case -1439348755:
                if(tag.equals("layout/activity_register_user_0")) {
                    return R.layout.activity_register_user;
                }
                break;
            case -1341654450:
                if(tag.equals("layout/activity_account_seting_0")) {
                    return R.layout.activity_account_seting;
                }
                break;
            case -1112326158:
                if(tag.equals("layout/activity_me_apply_shop_add_image_0")) {
                    return R.layout.activity_me_apply_shop_add_image;
                }
                break;
            case -1106141413:
                if(tag.equals("layout/activity_person_price_0")) {
                    return R.layout.activity_person_price;
                }
                break;
            case -1077339793:
                if(tag.equals("layout/activity_search_news_list_0")) {
                    return R.layout.activity_search_news_list;
                }
                break;
            case -998106428:
                if(tag.equals("layout/activity_me_merchant_tool_0")) {
                    return R.layout.activity_me_merchant_tool;
                }
                break;
            case -996083031:
                if(tag.equals("layout/activity_feedback_and_help_0")) {
                    return R.layout.activity_feedback_and_help;
                }
                break;
            case -962358663:
                if(tag.equals("layout/fragment_common_list_0")) {
                    return R.layout.fragment_common_list;
                }
                break;
            case -955143189:
                if(tag.equals("layout/activity_answers_questions_add_0")) {
                    return R.layout.activity_answers_questions_add;
                }
                break;
            case -890345792:
                if(tag.equals("layout/fragment_product_price_0")) {
                    return R.layout.fragment_product_price;
                }
                break;
            case -777870191:
                if(tag.equals("layout/fragment_result_search_0")) {
                    return R.layout.fragment_result_search;
                }
                break;
            case -243721128:
                if(tag.equals("layout/activity_user_list_0")) {
                    return R.layout.activity_user_list;
                }
                break;
            case -237232145:
                if(tag.equals("layout/activity_login_0")) {
                    return R.layout.activity_login;
                }
                break;
            case -67825715:
                if(tag.equals("layout/activity_message_0")) {
                    return R.layout.activity_message;
                }
                break;
            case -53885237:
                if(tag.equals("layout/fragment_home_products_0")) {
                    return R.layout.fragment_home_products;
                }
                break;
            case -19141098:
                if(tag.equals("layout/activity_person_question_0")) {
                    return R.layout.activity_person_question;
                }
                break;
            case 21670778:
                if(tag.equals("layout/fragment_home_news_0")) {
                    return R.layout.fragment_home_news;
                }
                break;
            // Matching is exact, so layout/activity_search_0 gives R.layout.activity_search, while
            // layout/activity_search_event_list_0 needs its own case further up.
            case 101625572:
                if(tag.equals("layout/activity_search_0")) {
                    return R.layout.activity_search;
                }
                break;
            case 138924045:
                if(tag.equals("layout/activity_another_person_0")) {
                    return R.layout.activity_another_person;
                }
                break;
            case 293647131:
                if(tag.equals("layout/activity_home_0")) {
                    return R.layout.activity_home;
                }
                break;
            case 414498291:
                if(tag.equals("layout/activity_forget_password_0")) {
                    return R.layout.activity_forget_password;
                }
                break;
            case 423753077:
                if(tag.equals("layout/activity_main_0")) {
                    return R.layout.activity_main;
                }
                break;
            case 427503273:
                if(tag.equals("layout/activity_me_favorite_0")) {
                    return R.layout.activity_me_favorite;
                }
                break;
            case 431443951:
                if(tag.equals("layout/fragment_home_answers_category_0")) {
                    return R.layout.fragment_home_answers_category;
                }
                break;
            case 456498191:
                if(tag.equals("layout/activity_news_0")) {
                    return R.layout.activity_news;
                }
                break;
            case 519387769:
                if(tag.equals("layout/activity_me_apply_shop_add_info_0")) {
                    return R.layout.activity_me_apply_shop_add_info;
                }
                break;
            case 563344649:
                if(tag.equals("layout/activity_event_pay_0")) {
                    return R.layout.activity_event_pay;
                }
                break;
            case 637594492:
                // The tag must read exactly layout/activity_seting_0; any other spelling fails
                // equals and gives 0.
                if(tag.equals("layout/activity_seting_0")) {
                    return R.layout.activity_seting;
                }
                break;
            case 737608534:
                if(tag.equals("layout/fragment_home_image_0")) {
                    return R.layout.fragment_home_image;
                }
                break;
            case 746737582:
                if(tag.equals("layout/activity_person_answer_0")) {
                    return R.layout.activity_person_answer;
                }
                break;
            case 768706175:
                if(tag.equals("layout/fragment_home_me_0")) {
                    return R.layout.fragment_home_me;
                }
                break;
            case 813015177:
                if(tag.equals("layout/activity_answers_questions_0")) {
                    return R.layout.activity_answers_questions;
                }
                break;
            case 969949288:
                // A tag with another suffix, such as layout/activity_welcome_1, fails this equals
                // test even if it reaches this case, and the method then returns 0.
                if(tag.equals("layout/activity_welcome_0")) {
                    return R.layout.activity_welcome;
                }
                break;
            case 1144289259:
                if(tag.equals("layout/activity_search_product_list_0")) {
                    return R.layout.activity_search_product_list;
                }
                break;
            case 1429670937:
                if(tag.equals("layout/fragment_product_info_0")) {
                    return R.layout.fragment_product_info;
                }
                break;
            case 1478526330:
                if(tag.equals("layout/activity_product_info_0")) {
                    return R.layout.activity_product_info;
                }
                break;
            case 1560188266:
                if(tag.equals("layout/activity_product_list_0")) {
                    return R.layout.activity_product_list;
                }
                break;
            case 1624958097:
                if(tag.equals("layout/activity_event_add_order_0")) {
                    return R.layout.activity_event_add_order;
                }
                break;
            case 1668512036:
                if(tag.equals("layout/activity_search_answer_list_0")) {
                    return R.layout.activity_search_answer_list;
                }
                break;
            case 1744140501:
                if(tag.equals("layout/fragment_home_event_0")) {
                    return R.layout.fragment_home_event;
                }
                break;
            case 1786813701:
                if(tag.equals("layout/fragment_picture_0")) {
                    return R.layout.fragment_picture;
                }
                break;
            case 1831937137:
                if(tag.equals("layout/activity_answers_answers_0")) {
                    return R.layout.activity_answers_answers;
                }
                break;
            case 1897462739:
                if(tag.equals("layout/activity_answers_answers_add_0")) {
                    return R.layout.activity_answers_answers_add;
                }
                break;
            case 2013163103:
                if(tag.equals("layout/activity_register_0")) {
                    return R.layout.activity_register;
                }
                break;
            // Last candidate. A tag whose hash matches no label skips every case and goes straight
            // to the return of 0.
            case 2127384620:
                if(tag.equals("layout/activity_person_event_0")) {
                    return R.layout.activity_person_event;
                }
                break;
        }
        // Reached for any non-null tag that is not one of the strings above, such as one with a
        // different prefix or suffix. Callers must treat 0 as meaning no known layout.
        return 0;
    }
    /**
     * Looks an id up by its position in the name array. Valid ids run from 0 to the array length
     * minus 1, which is 0 to 2 for the three names listed below.
     */
    String convertBrIdToString(int id) {
        // Both bounds are checked before indexing, so a negative or too-large id gives null
        // instead of an ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        // Example: id 1 gives user and id 2 gives userProfile, while id 3 fails the check above
        // and gives null.
        return InnerBrLookup.sKeys[id];
    }
    /**
     * Because the array lives in a nested static class, it is created when that class is first
     * initialized. That happens on the first use of sKeys, which is the length check above, not
     * when the mapper is constructed.
     */
    private static class InnerBrLookup {
        /**
         * The index is the id: position 0 holds _all, 1 holds user and 2 holds userProfile.
         * Inserting a name in the middle would shift the id of every name after it.
         */
        static String[] sKeys = {
            "_all"
            ,"user"
            ,"userProfile"};
    }
}

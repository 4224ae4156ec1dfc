/*
 * Maps Android layout resource ids and view tags to the binding classes for 29 layouts, so a
 * ViewDataBinding can be built for an inflated view. A static table first turns a resource id into
 * a private code from 1 to 29. getDataBinder switches on that code, checks that the root view's
 * tag names the same layout, and constructs the matching binding with the given component and
 * view. getLayoutId runs the reverse path, from a tag string back to a resource id, and
 * convertBrIdToString turns a small binding-variable id into its name. The tables are filled once
 * in static initializers and only read afterwards, and collectDependencies returns one further
 * mapper from the androidx base adapters library.
 */
package com.zenromex.customer;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zenromex.customer.databinding.BannerExpertCoachesBindingImpl;
import com.zenromex.customer.databinding.BannerHomeDashbordBindingImpl;
import com.zenromex.customer.databinding.BlogFirstListItemBindingImpl;
import com.zenromex.customer.databinding.BlogSecondListItemBindingImpl;
import com.zenromex.customer.databinding.BlogThirdListItemBindingImpl;
import com.zenromex.customer.databinding.BottomEnquireBtdBindingImpl;
import com.zenromex.customer.databinding.BottomSheetThankyouBtdBindingImpl;
import com.zenromex.customer.databinding.CoursePriceItemBindingImpl;
import com.zenromex.customer.databinding.CourseRecommendationBindingImpl;
import com.zenromex.customer.databinding.CustomAlertLayout2BindingImpl;
import com.zenromex.customer.databinding.CustomAlertLayoutBindingImpl;
import com.zenromex.customer.databinding.DashboardCoursesItemBindingImpl;
import com.zenromex.customer.databinding.DialogCoachesDetailsBindingImpl;
import com.zenromex.customer.databinding.DialogFragmentThankuPageBindingImpl;
import com.zenromex.customer.databinding.ExamInstructionlistItemBindingImpl;
import com.zenromex.customer.databinding.FragmentLocateUsBindingImpl;
import com.zenromex.customer.databinding.HeaderCourseRowBindingImpl;
import com.zenromex.customer.databinding.IndicatorsLayoutBindingImpl;
import com.zenromex.customer.databinding.LearnerCoursesItemBindingImpl;
import com.zenromex.customer.databinding.RvItemDealerBindingImpl;
import com.zenromex.customer.databinding.RvItemExamNumBindingImpl;
import com.zenromex.customer.databinding.RvItemNotificationCenterBindingImpl;
import com.zenromex.customer.databinding.RvItemQuizNumBindingImpl;
import com.zenromex.customer.databinding.RvItemQuizQuetionsBindingImpl;
import com.zenromex.customer.databinding.RvQuizAnswerBindingImpl;
import com.zenromex.customer.databinding.ScheduleChildListItemBindingImpl;
import com.zenromex.customer.databinding.ScheduleListHeaderItemBindingImpl;
import com.zenromex.customer.databinding.SubLearnerCoursesItemBindingImpl;
import com.zenromex.customer.databinding.UserProfileDashboardBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in four places that must agree: a LAYOUT_ code, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a switch case with its tag string, and a tag entry in
 * InnerLayoutIdLookup, so adding or renaming a layout means changing all four.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Private codes 1 through 29, one per layout. They must stay distinct because they are switch
   * labels. They must also stay above zero, because getDataBinder treats 0 as a layout not handled
   * here, and 0 is what SparseIntArray.get returns for a missing key.
   */
  private static final int LAYOUT_BANNEREXPERTCOACHES = 1;

  private static final int LAYOUT_BANNERHOMEDASHBORD = 2;

  private static final int LAYOUT_BLOGFIRSTLISTITEM = 3;

  private static final int LAYOUT_BLOGSECONDLISTITEM = 4;

  private static final int LAYOUT_BLOGTHIRDLISTITEM = 5;

  private static final int LAYOUT_BOTTOMENQUIREBTD = 6;

  private static final int LAYOUT_BOTTOMSHEETTHANKYOUBTD = 7;

  private static final int LAYOUT_COURSEPRICEITEM = 8;

  private static final int LAYOUT_COURSERECOMMENDATION = 9;

  private static final int LAYOUT_CUSTOMALERTLAYOUT = 10;

  private static final int LAYOUT_CUSTOMALERTLAYOUT2 = 11;

  private static final int LAYOUT_DASHBOARDCOURSESITEM = 12;

  private static final int LAYOUT_DIALOGCOACHESDETAILS = 13;

  private static final int LAYOUT_DIALOGFRAGMENTTHANKUPAGE = 14;

  private static final int LAYOUT_EXAMINSTRUCTIONLISTITEM = 15;

  private static final int LAYOUT_FRAGMENTLOCATEUS = 16;

  private static final int LAYOUT_HEADERCOURSEROW = 17;

  private static final int LAYOUT_INDICATORSLAYOUT = 18;

  private static final int LAYOUT_LEARNERCOURSESITEM = 19;

  private static final int LAYOUT_RVITEMDEALER = 20;

  private static final int LAYOUT_RVITEMEXAMNUM = 21;

  private static final int LAYOUT_RVITEMNOTIFICATIONCENTER = 22;

  private static final int LAYOUT_RVITEMQUIZNUM = 23;

  private static final int LAYOUT_RVITEMQUIZQUETIONS = 24;

  private static final int LAYOUT_RVQUIZANSWER = 25;

  private static final int LAYOUT_SCHEDULECHILDLISTITEM = 26;

  private static final int LAYOUT_SCHEDULELISTHEADERITEM = 27;

  private static final int LAYOUT_SUBLEARNERCOURSESITEM = 28;

  private static final int LAYOUT_USERPROFILEDASHBOARD = 29;

  /**
   * Maps a resource id to its private code. The initial capacity of 29 matches the number of
   * entries put below, so filling it need not grow the backing arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(29);

  static {
    // Runs once when the class is initialized, before any getDataBinder call can read the table.
    // Each layout resource appears once, so no entry overwrites another.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.banner_expert_coaches, LAYOUT_BANNEREXPERTCOACHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.banner_home_dashbord, LAYOUT_BANNERHOMEDASHBORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.blog_first_list_item, LAYOUT_BLOGFIRSTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.blog_second_list_item, LAYOUT_BLOGSECONDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.blog_third_list_item, LAYOUT_BLOGTHIRDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.bottom_enquire_btd, LAYOUT_BOTTOMENQUIREBTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.bottom_sheet_thankyou_btd, LAYOUT_BOTTOMSHEETTHANKYOUBTD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.course_price_item, LAYOUT_COURSEPRICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.course_recommendation, LAYOUT_COURSERECOMMENDATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.custom_alert_layout, LAYOUT_CUSTOMALERTLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.custom_alert_layout2, LAYOUT_CUSTOMALERTLAYOUT2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.dashboard_courses_item, LAYOUT_DASHBOARDCOURSESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.dialog_coaches_details, LAYOUT_DIALOGCOACHESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.dialog_fragment_thanku_page, LAYOUT_DIALOGFRAGMENTTHANKUPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.exam_instructionlist_item, LAYOUT_EXAMINSTRUCTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.fragment_locate_us, LAYOUT_FRAGMENTLOCATEUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.header_course_row, LAYOUT_HEADERCOURSEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.indicators_layout, LAYOUT_INDICATORSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.learner_courses_item, LAYOUT_LEARNERCOURSESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.rv_item_dealer, LAYOUT_RVITEMDEALER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.rv_item_exam_num, LAYOUT_RVITEMEXAMNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.rv_item_notification_center, LAYOUT_RVITEMNOTIFICATIONCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.rv_item_quiz_num, LAYOUT_RVITEMQUIZNUM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.rv_item_quiz_quetions, LAYOUT_RVITEMQUIZQUETIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.rv_quiz_answer, LAYOUT_RVQUIZANSWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.schedule_child_list_item, LAYOUT_SCHEDULECHILDLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.schedule_list_header_item, LAYOUT_SCHEDULELISTHEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.sub_learner_courses_item, LAYOUT_SUBLEARNERCOURSESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.zenromex.customer.R.layout.user_profile_dashboard, LAYOUT_USERPROFILEDASHBOARD);
  }

  /**
   * Builds the binding for a single root view. Returns null when layoutId is not one of the 29
   * layouts in the table. Throws when the layout is known but the view has no tag, or has a tag
   * for another layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.rv_quiz_answer yields 25, which selects the LAYOUT_RVQUIZANSWER
    // case. Any id not put in the static block yields 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the id is unknown here, so the method skips all checks and falls through to
    // return null without reading the view's tag.
    if(localizedLayoutId > 0) {
      // The tag on the root view ties the inflated view to a layout. It is read once and then
      // compared in whichever case the code selects.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout with a null tag cannot be matched to a binding, so this is an error
        // rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, the layout name written as layout/<name>_0, and
      // constructs that layout's binding class. Any other tag throws IllegalArgumentException
      // naming the layout and the tag received.
      switch(localizedLayoutId) {
        case  LAYOUT_BANNEREXPERTCOACHES: {
          // equals is called on the literal, so the comparison works whatever type the tag object
          // has; a non-String tag simply fails to match and reaches the throw.
          if ("layout/banner_expert_coaches_0".equals(tag)) {
            return new BannerExpertCoachesBindingImpl(component, view);
          }
          // Reached when the view carries a tag for a different layout, for example a view tagged
          // layout/banner_home_dashbord_0 passed with the banner_expert_coaches id.
          throw new IllegalArgumentException("The tag for banner_expert_coaches is invalid. Received: " + tag);
        }
        case  LAYOUT_BANNERHOMEDASHBORD: {
          if ("layout/banner_home_dashbord_0".equals(tag)) {
            return new BannerHomeDashbordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for banner_home_dashbord is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGFIRSTLISTITEM: {
          if ("layout/blog_first_list_item_0".equals(tag)) {
            return new BlogFirstListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_first_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGSECONDLISTITEM: {
          if ("layout/blog_second_list_item_0".equals(tag)) {
            return new BlogSecondListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_second_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BLOGTHIRDLISTITEM: {
          if ("layout/blog_third_list_item_0".equals(tag)) {
            return new BlogThirdListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for blog_third_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMENQUIREBTD: {
          if ("layout/bottom_enquire_btd_0".equals(tag)) {
            return new BottomEnquireBtdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_enquire_btd is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTHANKYOUBTD: {
          if ("layout/bottom_sheet_thankyou_btd_0".equals(tag)) {
            return new BottomSheetThankyouBtdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_thankyou_btd is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSEPRICEITEM: {
          if ("layout/course_price_item_0".equals(tag)) {
            return new CoursePriceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_price_item is invalid. Received: " + tag);
        }
        case  LAYOUT_COURSERECOMMENDATION: {
          if ("layout/course_recommendation_0".equals(tag)) {
            return new CourseRecommendationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for course_recommendation is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMALERTLAYOUT: {
          if ("layout/custom_alert_layout_0".equals(tag)) {
            return new CustomAlertLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMALERTLAYOUT2: {
          if ("layout/custom_alert_layout2_0".equals(tag)) {
            return new CustomAlertLayout2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_alert_layout2 is invalid. Received: " + tag);
        }
        case  LAYOUT_DASHBOARDCOURSESITEM: {
          if ("layout/dashboard_courses_item_0".equals(tag)) {
            return new DashboardCoursesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dashboard_courses_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOACHESDETAILS: {
          if ("layout/dialog_coaches_details_0".equals(tag)) {
            return new DialogCoachesDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coaches_details is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFRAGMENTTHANKUPAGE: {
          if ("layout/dialog_fragment_thanku_page_0".equals(tag)) {
            return new DialogFragmentThankuPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_fragment_thanku_page is invalid. Received: " + tag);
        }
        case  LAYOUT_EXAMINSTRUCTIONLISTITEM: {
          if ("layout/exam_instructionlist_item_0".equals(tag)) {
            return new ExamInstructionlistItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for exam_instructionlist_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCATEUS: {
          if ("layout/fragment_locate_us_0".equals(tag)) {
            return new FragmentLocateUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_locate_us is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERCOURSEROW: {
          if ("layout/header_course_row_0".equals(tag)) {
            return new HeaderCourseRowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_course_row is invalid. Received: " + tag);
        }
        case  LAYOUT_INDICATORSLAYOUT: {
          if ("layout/indicators_layout_0".equals(tag)) {
            return new IndicatorsLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for indicators_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_LEARNERCOURSESITEM: {
          if ("layout/learner_courses_item_0".equals(tag)) {
            return new LearnerCoursesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for learner_courses_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMDEALER: {
          if ("layout/rv_item_dealer_0".equals(tag)) {
            return new RvItemDealerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_dealer is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMEXAMNUM: {
          if ("layout/rv_item_exam_num_0".equals(tag)) {
            return new RvItemExamNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_exam_num is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMNOTIFICATIONCENTER: {
          if ("layout/rv_item_notification_center_0".equals(tag)) {
            return new RvItemNotificationCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_notification_center is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMQUIZNUM: {
          if ("layout/rv_item_quiz_num_0".equals(tag)) {
            return new RvItemQuizNumBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_quiz_num is invalid. Received: " + tag);
        }
        case  LAYOUT_RVITEMQUIZQUETIONS: {
          if ("layout/rv_item_quiz_quetions_0".equals(tag)) {
            return new RvItemQuizQuetionsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_item_quiz_quetions is invalid. Received: " + tag);
        }
        case  LAYOUT_RVQUIZANSWER: {
          if ("layout/rv_quiz_answer_0".equals(tag)) {
            return new RvQuizAnswerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_quiz_answer is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULECHILDLISTITEM: {
          if ("layout/schedule_child_list_item_0".equals(tag)) {
            return new ScheduleChildListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_child_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SCHEDULELISTHEADERITEM: {
          if ("layout/schedule_list_header_item_0".equals(tag)) {
            return new ScheduleListHeaderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for schedule_list_header_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SUBLEARNERCOURSESITEM: {
          if ("layout/sub_learner_courses_item_0".equals(tag)) {
            return new SubLearnerCoursesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sub_learner_courses_item is invalid. Received: " + tag);
        }
        // The string in this last case must equal the user_profile_dashboard key in
        // InnerLayoutIdLookup, so that getLayoutId and this method agree on the tag.
        case  LAYOUT_USERPROFILEDASHBOARD: {
          if ("layout/user_profile_dashboard_0".equals(tag)) {
            return new UserProfileDashboardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for user_profile_dashboard is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids outside the table, since every case of the switch either returns
    // or throws, and the lookup only produces 0 or a code that has a case.
    return null;
  }

  /**
   * Overload for a binding that spans several root views. No layout in this table has a case here,
   * so every call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same table lookup as the single-view overload; a result of 0 skips the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout, an untagged first view throws
      // just as in the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned both for unknown ids and for known layouts whose first view has a tag.
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder. Maps a tag string to its layout resource id and
   * returns 0 when the tag is null or is not one of the 29 keys.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup's static block runs
    // only on a call with a real tag.
    if (tag == null) {
      return 0;
    }
    // Example: layout/indicators_layout_0 returns R.layout.indicators_layout, while
    // layout/indicators_layout_1 has no entry, so tmpVal is null and 0 is returned. The first
    // access here runs InnerLayoutIdLookup's static initializer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, since unboxing a null Integer would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id from InnerBrLookup, for example 3 gives viewModel.
   * SparseArray.get returns null for ids outside 0 to 4.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on every call, holding a new instance of the androidx base adapters mapper.
   * The capacity of 1 matches its single element.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds binding-variable names keyed by id. As a static nested class, its table is built only
   * when convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 5 matches the five ids 0 to 4 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Id 0 maps to _all and the others map to variable names. Each id must stay unique, or a
      // later put replaces the earlier name.
      sKeys.put(0, "_all");
      sKeys.put(1, "data");
      sKeys.put(2, "pos");
      sKeys.put(3, "viewModel");
      sKeys.put(4, "viewModelDashboard");
    }
  }

  /**
   * Maps a tag string to a layout resource id. It is used only by getLayoutId and is built on that
   * method's first use.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 29 entries, one per layout in INTERNAL_LAYOUT_ID_LOOKUP. With the default load factor,
     * a map created with capacity 29 starts at 32 buckets with a threshold of 24, so it grows once
     * when the 25th entry goes in.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(29);

    static {
      // Each key here must equal the literal compared in the matching getDataBinder case, so a tag
      // that getLayoutId recognizes is also accepted there.
      sKeys.put("layout/banner_expert_coaches_0", com.zenromex.customer.R.layout.banner_expert_coaches);
      sKeys.put("layout/banner_home_dashbord_0", com.zenromex.customer.R.layout.banner_home_dashbord);
      sKeys.put("layout/blog_first_list_item_0", com.zenromex.customer.R.layout.blog_first_list_item);
      sKeys.put("layout/blog_second_list_item_0", com.zenromex.customer.R.layout.blog_second_list_item);
      sKeys.put("layout/blog_third_list_item_0", com.zenromex.customer.R.layout.blog_third_list_item);
      sKeys.put("layout/bottom_enquire_btd_0", com.zenromex.customer.R.layout.bottom_enquire_btd);
      sKeys.put("layout/bottom_sheet_thankyou_btd_0", com.zenromex.customer.R.layout.bottom_sheet_thankyou_btd);
      sKeys.put("layout/course_price_item_0", com.zenromex.customer.R.layout.course_price_item);
      sKeys.put("layout/course_recommendation_0", com.zenromex.customer.R.layout.course_recommendation);
      sKeys.put("layout/custom_alert_layout_0", com.zenromex.customer.R.layout.custom_alert_layout);
      sKeys.put("layout/custom_alert_layout2_0", com.zenromex.customer.R.layout.custom_alert_layout2);
      sKeys.put("layout/dashboard_courses_item_0", com.zenromex.customer.R.layout.dashboard_courses_item);
      sKeys.put("layout/dialog_coaches_details_0", com.zenromex.customer.R.layout.dialog_coaches_details);
      sKeys.put("layout/dialog_fragment_thanku_page_0", com.zenromex.customer.R.layout.dialog_fragment_thanku_page);
      sKeys.put("layout/exam_instructionlist_item_0", com.zenromex.customer.R.layout.exam_instructionlist_item);
      sKeys.put("layout/fragment_locate_us_0", com.zenromex.customer.R.layout.fragment_locate_us);
      sKeys.put("layout/header_course_row_0", com.zenromex.customer.R.layout.header_course_row);
      sKeys.put("layout/indicators_layout_0", com.zenromex.customer.R.layout.indicators_layout);
      sKeys.put("layout/learner_courses_item_0", com.zenromex.customer.R.layout.learner_courses_item);
      sKeys.put("layout/rv_item_dealer_0", com.zenromex.customer.R.layout.rv_item_dealer);
      sKeys.put("layout/rv_item_exam_num_0", com.zenromex.customer.R.layout.rv_item_exam_num);
      sKeys.put("layout/rv_item_notification_center_0", com.zenromex.customer.R.layout.rv_item_notification_center);
      sKeys.put("layout/rv_item_quiz_num_0", com.zenromex.customer.R.layout.rv_item_quiz_num);
      sKeys.put("layout/rv_item_quiz_quetions_0", com.zenromex.customer.R.layout.rv_item_quiz_quetions);
      sKeys.put("layout/rv_quiz_answer_0", com.zenromex.customer.R.layout.rv_quiz_answer);
      sKeys.put("layout/schedule_child_list_item_0", com.zenromex.customer.R.layout.schedule_child_list_item);
      sKeys.put("layout/schedule_list_header_item_0", com.zenromex.customer.R.layout.schedule_list_header_item);
      sKeys.put("layout/sub_learner_courses_item_0", com.zenromex.customer.R.layout.sub_learner_courses_item);
      // Last of the 29 entries. Like every key here, it uses the layout/ prefix and the _0 suffix.
      sKeys.put("layout/user_profile_dashboard_0", com.zenromex.customer.R.layout.user_profile_dashboard);
    }
  }
}

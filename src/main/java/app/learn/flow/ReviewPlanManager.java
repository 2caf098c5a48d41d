/*
 * Decides and stores the user's learn method, left-swipe flag and subjective-review flag by
 * matching a word book's two menu levels against maps from the cached remote config, and opens the
 * related explanation dialog and mode screen. Plans enter through loadPlans or refreshPlanState
 * and are fetched on an IO thread via Rx. Their callbacks run on the main thread, where they match
 * the book's first menu against each map key and its second menu against that key's list. Results
 * go into the UserSettings and ReciteSettings singletons, and
 * UserSettingsManager.uploadDefaultSettings runs when reporting is requested or a stored value
 * changed. refreshPlanState, syncLearnMethod and applyWordBookState return early unless the stored
 * learn method is still 0.
 */
package app.learn.flow;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zenritec.recite.R;
import com.zenritec.recite.cache.IgnoreErrorConsumer;
import com.zenritec.recite.cache.UserSettingsManager;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.UserSession;
import com.zenritec.recite.utils.UserSettings;
import com.zenritec.recite.widget.dialog.ChangeModeActivity;
import com.zenritec.recite.widget.dialog.common.CustomDialog;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.LogUtil;

import app.analytics.TrackingHelper;
import app.config5.AppConfig;
import app.link.LinkConfigManager;
import app.navigation.ActivityLauncher;
import app.plan.StudyPlan;
import app.plan.StudyPlanRepository;
import app.wordbook.WordBookOverview;
import app.wordbook.WordBookRepository2;

import java.util.List;
import java.util.Map;

import com.zenritec.recite.base.rx.RxSchedulers;

public class ReviewPlanManager {
     /**
      * Inflates the explanation layout with no parent and shows it in a single-button dialog
      * through the activity's fragment manager. The tracking event is recorded after the dialog is
      * shown.
      */
     public static void showSpiralLearnExplain(FragmentActivity activity) {
          View view = LayoutInflater.from(activity).inflate(R.layout.dialog_spiral_learn_explain, null);
          CustomDialog.CustomDialogBuilder builder = new CustomDialog.CustomDialogBuilder();
          builder.setTitle("三步螺旋训练法");
          builder.setCustomView(view);
          builder.setWithSingleBtn(true);
          builder.setTitleStringExtraId(R.string.remember_recommend);
          CustomDialog dialog = new CustomDialog(builder);
          dialog.show(activity.getSupportFragmentManager());
          TrackingHelper.uploadEvent3("threestepspiral_window_show");
     }

     /**
      * Only acts while the learn method is 0 and the user registered on or after a fixed cutoff;
      * users registered earlier stay at 0. A word-book plan (belong type 1) is resolved
      * asynchronously, so its method is written later by ReportingWordBookConsumer, or set to 1 by
      * onPlanError if the lookup fails. Any other plan gets 1 at once.
      */
     public static void refreshPlanState(StudyPlan plan, boolean isReport) {
          if (UserSettings.getInstance().getLearnWordMethod() != 0) {
               return;
          }
          // The stored register time must be a decimal number string, since it is compared with a
          // parsed millisecond value; otherwise Long.parseLong throws NumberFormatException to the
          // caller.
          long registerTime = Long.parseLong(UserSession.getInstance().getRegisterTime());
          if (registerTime >= TimeUtils.parseTimeMillis("yyyy-MM-dd", "2022-4-2")) {
               boolean isWordBook = plan.getBelong_type() == 1;
               if (isWordBook) {
                    WordBookRepository2.observeWordBookById(plan.getBelong_id())
                         .compose(RxSchedulers.ioToMain())
                         .subscribe(new ReportingWordBookConsumer(isReport), throwable -> onPlanError(isReport, throwable));
               } else {
                    UserSettings.getInstance().setLearnWordMethod(1);
                    if (isReport) {
                         UserSettingsManager.getInstance().uploadDefaultSettings();
                    }
               }
          }
     }

     /**
      * Fills in a learn method only when none is set: 2 when the main-process test switch is on,
      * otherwise 1. The settings are uploaded every time a value is filled in.
      */
     public static void syncLearnMethod() {
          if (UserSettings.getInstance().getLearnWordMethod() != 0) {
               return;
          }
          if (ReciteSettings.getInstance().isLearningWordMainProcessTest()) {
               UserSettings.getInstance().setLearnWordMethod(2);
          } else {
               long registerTime = Long.parseLong(UserSession.getInstance().getRegisterTime());
               if (registerTime < TimeUtils.parseTimeMillis("yyyy-MM-dd", "2022-4-2")) {
                    UserSettings.getInstance().setLearnWordMethod(1);
               } else {
                    UserSettings.getInstance().setLearnWordMethod(1);
               }
          }
          UserSettingsManager.getInstance().uploadDefaultSettings();
     }

     /**
      * Reads the current ordered plans on an IO thread and hands the list to onPlansReceived on
      * the main thread; errors go to IgnoreErrorConsumer.
      */
     public static void loadPlans() {
          StudyPlanRepository.observeCurrentOrderedPlans()
               .compose(RxSchedulers.ioToMain())
               .subscribe(ReviewPlanManager::onPlansReceived, IgnoreErrorConsumer.INSTANCE);
     }

     /**
      * Does nothing for plans whose belong type is not 1. For a word-book plan, the book is
      * fetched and passed to updateDefaultLearnMethod, and a failure is only logged.
      */
     public static void handleBelongPlan(StudyPlan belongPlan) {
          boolean isWordBook = belongPlan.getBelong_type() == 1;
          if (isWordBook) {
               WordBookRepository2.observeWordBookById(belongPlan.getBelong_id())
                    .compose(RxSchedulers.ioToMain())
                    .subscribe(ReviewPlanManager::updateDefaultLearnMethod, ReviewPlanManager::logPlanError);
          }
     }

     public static int getLearnState() {
          return UserSettings.getInstance().getLearnWordMethod();
     }

     /**
      * Fallback for a failed word book lookup: sets method 1 without checking the current value,
      * and uploads only when reporting.
      */
     public static void onPlanError(boolean isReport, Throwable throwable) throws Exception {
          UserSettings.getInstance().setLearnWordMethod(1);
          if (isReport) {
               UserSettingsManager.getInstance().uploadDefaultSettings();
          }
     }

     /**
      * The loop keeps the last plan with belong type 1, not the first: for plans of types [1, 2,
      * 1], the third is used. When there is no such plan, or the list is empty, a left-swipe value
      * of 1 becomes 2 and is uploaded; any other value is left alone.
      */
     public static void onPlansReceived(List<StudyPlan> plans) throws Exception {
          if (!CollectionUtils.isEmpty(plans)) {
               LogUtil.debug("dev !Cu.isEmpty(plans)");
               StudyPlan belongPlan = null;
               for (StudyPlan plan : plans) {
                    boolean isReview = plan.getBelong_type() == 1;
                    if (isReview) {
                         belongPlan = plan;
                    }
               }
               if (belongPlan != null) {
                    handleBelongPlan(belongPlan);
               } else if (UserSettings.getInstance().getOpenLeftSwipe() == 1) {
                    UserSettings.getInstance().setOpenLeftSwipe(2);
                    UserSettingsManager.getInstance().uploadDefaultSettings();
               }
          } else {
               LogUtil.debug("dev Cu.isEmpty(plans)");
               if (UserSettings.getInstance().getOpenLeftSwipe() == 1) {
                    UserSettings.getInstance().setOpenLeftSwipe(2);
                    UserSettingsManager.getInstance().uploadDefaultSettings();
               }
          }
     }

     /**
      * Chooses method 2 when the book's menus are listed in collegesUniversitiesMenus, and 1
      * otherwise. It also chooses 1 when no config is cached or the map is null.
      */
     public static void applyWordBookState(WordBookOverview wordbook, boolean isReport) {
          if (UserSettings.getInstance().getLearnWordMethod() != 0) {
               return;
          }
          AppConfig appConfig = LinkConfigManager.getCachedData();
          if (appConfig != null) {
               boolean defaultLearnMethod = false;
               Map<String, List<String>> map = appConfig.collegesUniversitiesMenus;
               if (map != null) {
                    // without a "*" entry, the word book's menus have to match one of the entries
                    if (CollectionUtils.isEmpty(map.get("*"))) {
                         // Example: with the map {"A": ["x", "y"]}, a book with menu1 "A" and
                         // menu2 "y" matches and gets 2, while menu2 "z" fails every entry and
                         // gets 1. A "*" inside a list accepts any menu2 for that key.
                         for (Map.Entry<String, List<String>> entry : appConfig.collegesUniversitiesMenus.entrySet()) {
                              String key = entry.getKey();
                              List<String> value = entry.getValue();
                              // defaultLearnMethod is overwritten on each entry, so the break is
                              // what keeps a match from being lost to a later entry that does not
                              // match.
                              defaultLearnMethod = TextUtils.equals(key, wordbook.getMenu1()) &&
                                   CollectionUtils.anyMatch(value, item -> TextUtils.equals(item, "*") || TextUtils.equals(item, wordbook.getMenu2()));
                              if (defaultLearnMethod) {
                                   break;
                              }
                         }
                    } else {
                         // A non-empty "*" list accepts every word book, whatever its menus.
                         defaultLearnMethod = true;
                    }
               }
               if (defaultLearnMethod) {
                    UserSettings.getInstance().setLearnWordMethod(2);
               } else {
                    UserSettings.getInstance().setLearnWordMethod(1);
               }
          } else {
               UserSettings.getInstance().setLearnWordMethod(1);
          }
          // The upload happens whenever reporting is requested, including the path where the
          // config was missing and 1 was set.
          if (isReport) {
               UserSettingsManager.getInstance().uploadDefaultSettings();
          }
     }

     /**
      * Applies the same menu match as applyWordBookState, but against enableWordListMenus, and
      * writes the left-swipe flag (1 on a match, 2 otherwise) instead of the learn method. It does
      * not check for an existing value, and it changes nothing when no config is cached.
      */
     public static void updateDefaultLearnMethod(WordBookOverview wordbook) {
          AppConfig appConfig = LinkConfigManager.getCachedData();
          if (appConfig != null) {
               boolean defaultLearnMethod = false;
               Map<String, List<String>> map = appConfig.enableWordListMenus;
               if (map != null) {
                    // without a "*" entry, the word book's menus have to match one of the entries
                    if (CollectionUtils.isEmpty(map.get("*"))) {
                         for (Map.Entry<String, List<String>> entry : appConfig.enableWordListMenus.entrySet()) {
                              String key = entry.getKey();
                              List<String> value = entry.getValue();
                              defaultLearnMethod = TextUtils.equals(key, wordbook.getMenu1()) &&
                                   CollectionUtils.anyMatch(value, item -> TextUtils.equals(item, "*") || TextUtils.equals(item, wordbook.getMenu2()));
                              if (defaultLearnMethod) {
                                   break;
                              }
                         }
                    } else {
                         defaultLearnMethod = true;
                    }
               }
               // pre is read before the write so the upload fires only when the stored flag
               // actually changes; open mirrors the value written. Example: pre is 2 and a match
               // writes 1, so 1 != 2 and the settings are uploaded.
               int pre = UserSettings.getInstance().getOpenLeftSwipe();
               int open = 1;
               if (defaultLearnMethod) {
                    LogUtil.debug("dev defaultLearnMethod");
                    UserSettings.getInstance().setOpenLeftSwipe(1);
               } else {
                    LogUtil.debug("dev !defaultLearnMethod");
                    UserSettings.getInstance().setOpenLeftSwipe(2);
                    open = 2;
               }
               if (pre != open) {
                    LogUtil.debug("dev 更新" + open);
                    UserSettingsManager.getInstance().uploadDefaultSettings();
               }
          }
     }

     /**
      * Logs only the exception message; the learn state is not touched on this path.
      */
     public static void logPlanError(Throwable throwable) throws Exception {
          LogUtil.debug(throwable.getMessage());
     }

     /**
      * Sets the subjective-learn flag from collegesUniversitiesMenusReview using the same key and
      * menu2 rule. A cached config with a null map writes false, while a missing config writes
      * nothing and leaves the previous flag in place.
      */
     public static void updateReviewMenu(WordBookOverview wordBook) {
          AppConfig appConfig = LinkConfigManager.getCachedData();
          boolean subjectiveEnabled = false;

          if (appConfig != null) {
               Map<String, List<String>> map = appConfig.collegesUniversitiesMenusReview;
               if (map != null) {
                    // without a "*" entry, the word book's menus have to match one of the entries
                    if (CollectionUtils.isEmpty(map.get("*"))) {
                         for (Map.Entry<String, List<String>> entry : appConfig.collegesUniversitiesMenusReview.entrySet()) {
                              String key = entry.getKey();
                              List<String> menus = entry.getValue();

                              // The first entry whose key equals menu1 and whose list holds "*" or
                              // menu2 sets the flag and stops the scan.
                              if (isCurrentWordBook(wordBook, key) &&
                                   CollectionUtils.anyMatch(menus, item -> isAllowedWordBook(wordBook, item))) {
                                   subjectiveEnabled = true;
                                   break;
                              }
                         }
                    } else {
                         subjectiveEnabled = true;
                    }
               }

               ReciteSettings.getInstance().setSubjectiveLearnEnabled(subjectiveEnabled);
          }
     }

     private static Boolean isCurrentWordBook(WordBookOverview wordbook, String menu1) {
          return TextUtils.equals(menu1, wordbook.getMenu1());
     }

     private static Boolean isAllowedWordBook(WordBookOverview wordBook, String item) {
          return TextUtils.equals(item, "*") ||
               TextUtils.equals(item, wordBook.getMenu2());
     }

     /**
      * The isReview extra is added only for a non-empty targetMethod, and it is true only for
      * exactly "review"; for null or empty input the extra is absent. The screen is started from
      * the activity's base context.
      */
     public static void openChangeMode(FragmentActivity activity, String targetMethod) {
          Intent intent = new Intent(activity, ChangeModeActivity.class);
          boolean isReview = !TextUtils.isEmpty(targetMethod);
          if (isReview) {
               intent.putExtra("isReview", targetMethod.equals("review"));
          }
          ActivityLauncher.startActivityChecked(activity.getBaseContext(), intent);
     }

     /**
      * Builds the same intent as openChangeMode, derived from targetMethod alone.
      */
     public static void openChangeModeWithFlag(FragmentActivity activity, boolean isNewLearningMethod, String targetMethod) {
          Intent intent = new Intent(activity, ChangeModeActivity.class);
          boolean isReview = !TextUtils.isEmpty(targetMethod);
          if (isReview) {
               intent.putExtra("isReview", targetMethod.equals("review"));
          }
          ActivityLauncher.startActivityChecked(activity.getBaseContext(), intent);
     }
}

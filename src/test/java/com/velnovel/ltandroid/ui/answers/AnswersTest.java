/*
 * Runs the question-and-answer screens against ApiStandIn and checks them through what they show,
 * the toasts they raise and the intents they record. Tests log in through ApiStandIn where the
 * server needs a user. They open screens either from the question list fetched over HTTP or from
 * the intent a previous screen started. The album, the camera and the image viewer are answered by
 * handing results back through the shadow activity. Results are then checked by asking the server
 * again through ApiStandIn.call, so a test sees what was stored and not only what the screen
 * shows.
 */
package com.velnovel.ltandroid.ui.answers;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Parcel;
import android.provider.MediaStore;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velnovel.ltandroid.ApiStandIn;
import com.velnovel.ltandroid.R;
import com.velnovel.ltandroid.model.answers.AnswersList;
import com.velnovel.ltandroid.model.answers.QuestionList;
import com.velnovel.ltandroid.model.entity.Question;
import com.velnovel.ltandroid.network.HttpHelper;
import com.velnovel.ltandroid.param.API;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;
import java.util.List;

import static com.velnovel.ltandroid.Screens.tapSheetItem;
import static com.velnovel.ltandroid.Screens.text;
import static com.velnovel.ltandroid.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A question, an answer, asking, answering and the picture viewer, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AnswersTest {

    private Application app;

    @Before
    public void setUp() throws Exception {
        ApiStandIn.start();
        // The application is kept for building intents, for the files directory and for granting
        // permissions.
        app = RuntimeEnvironment.getApplication();
    }

    @Test
    public void aQuestionShowsItsPicturesAndAnswersAndOpensAnAnswerAndAnswering() throws Exception {
        // Question 2, as the server lists it, carries one picture and at least one answer.
        AnswersQuestionsActivity screen = openQuestion(2);
        assertEquals("冰箱结霜严重怎么办？", text(screen, R.id.mTvTitle));
        assertEquals("使用   维修   ", text(screen, R.id.mTvCategory));
        RecyclerView images = screen.findViewById(R.id.mRecyclerViewImages);
        assertEquals(1, images.getAdapter().getItemCount());
        // A tap on the only picture starts the viewer, whose recorded intent is only checked by
        // class; the viewer itself is not built here.
        images.getChildAt(0).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ViewImageActivity.class.getName(), viewer.getComponent().getClassName());

        final RecyclerView answers = screen.findViewById(R.id.mRecyclerView);
        // The answers arrive over HTTP after setup, so the test waits until the first row has been
        // laid out.
        ApiStandIn.await(() -> answers.getChildCount() > 0);
        assertEquals("先断电除霜，再检查门封条是否老化。", ((TextView) answers.getChildAt(0).findViewById(R.id.mTvContent)).getText().toString());
        answers.getChildAt(0).performClick();
        Intent answer = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnswersAnswersActivity.class.getName(), answer.getComponent().getClassName());

        screen.findViewById(R.id.mTvAddAnswer).performClick();
        Intent add = shadowOf(screen).getNextStartedActivity();
        assertEquals(AnswersAnswersAddActivity.class.getName(), add.getComponent().getClassName());
        // The question id travels as a String extra, so the check expects "2" and not the number
        // 2.
        assertEquals("2", add.getStringExtra("questionId"));
    }

    @Test
    public void aTapOnThePraiseIconPraisesTheAnswerOnce() throws Exception {
        // Praising needs a user, so the login saves the user id before any screen is built.
        ApiStandIn.login(app, "13800000002", "123456");
        AnswersQuestionsActivity question = openQuestion(2);
        final RecyclerView answers = question.findViewById(R.id.mRecyclerView);
        ApiStandIn.await(() -> answers.getChildCount() > 0);
        answers.getChildAt(0).performClick();
        AnswersAnswersActivity screen = Robolectric.buildActivity(AnswersAnswersActivity.class,
                shadowOf(question).getNextStartedActivity()).setup().get();
        assertEquals("冰箱结霜严重怎么办？", text(screen, R.id.mTvTitle));
        assertEquals("老王", text(screen, R.id.mTvName));
        // The count is read from the screen, so the check holds whatever the server had counted
        // before this test.
        int before = Integer.parseInt(text(screen, R.id.mTvZanCount));

        screen.findViewById(R.id.mIvZan).performClick();
        ApiStandIn.await(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        // The server is asked again, and it shows the praise raised the count by one and turned
        // canPraise off.
        AnswersList.AnswersEntity after = answers(2).get(0);
        assertEquals(before + 1, after.getPraiseCount());
        assertFalse(after.isCanPraise());

        // A second tap on the same answer is refused with a different toast, so a user's praise
        // counts only once.
        screen.findViewById(R.id.mIvZan).performClick();
        ApiStandIn.await(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void askingSendsTitleContentTwoCategoriesAndAnAlbumPicture() throws Exception {
        ApiStandIn.login(app, "13800000003", "123456");
        AnswersQuestionsAddActivity screen = Robolectric.buildActivity(AnswersQuestionsAddActivity.class).setup().get();
        assertEquals("选购", text(screen, R.id.mTvCategory1));
        // The typed title runs past the limit, and the field keeps only its first 40 characters,
        // as the 40/40 counter and the length check confirm.
        type(screen, R.id.mEtTitle, "空调制冷效果差是缺氟吗空调制冷效果差是缺氟吗空调制冷效果差是缺氟吗空调制冷效果差是缺氟吗多出来的字");
        assertEquals("40/40", text(screen, R.id.mTvTitleCount));
        String title = ((EditText) screen.findViewById(R.id.mEtTitle)).getText().toString();
        assertEquals(40, title.length());
        type(screen, R.id.mEtContent, "开了一小时还是不凉。");
        // One category is already selected when the screen opens, so this tap makes the two
        // categories that the server must store.
        screen.findViewById(R.id.mTvCategory1).performClick();

        // Four files are picked over two sheets, and the list then holds four items.
        pickFromAlbum(screen, picture("a"));
        pickFromAlbum(screen, picture("b"), picture("c"), picture("d"));
        RecyclerView images = screen.findViewById(R.id.mRecyclerView);
        assertEquals(4, images.getAdapter().getItemCount());
        Dialog sheet = ShadowDialog.getLatestDialog();
        images.getChildAt(3).performClick();
        // After a tap on the fourth item, the latest dialog is still the closed sheet from the
        // last pick, so no new sheet was opened.
        assertTrue(sheet == ShadowDialog.getLatestDialog() && !sheet.isShowing());

        screen.findViewById(R.id.mTvRight).performClick();
        // The test waits until the screen finishes after the post, then reads the toast the post
        // raised.
        ApiStandIn.await(() -> screen.isFinishing());
        assertEquals("提问成功", ShadowToast.getTextOfLatestToast());
        // The first question listed for categoryId 5 is taken as the one just asked.
        Question asked = ApiStandIn.call(HttpHelper.Method.GET, API.URL_QUESTIOON_LIST, QuestionList.class, "categoryId", "5").getQuestion().get(0);
        assertEquals(title, asked.getTitle());
        assertEquals(2, asked.getCategories().size());
        // Three file paths reach the server for the four files picked.
        assertEquals(3, asked.getFilePaths().size());
    }

    @Test
    public void askingChecksTitleContentAndCategoriesInOrder() throws Exception {
        // Each toast is read right after its tap with no wait, so the checks run within the tap
        // and in the order title, content, categories.
        AnswersQuestionsAddActivity screen = Robolectric.buildActivity(AnswersQuestionsAddActivity.class).setup().get();
        screen.findViewById(R.id.mTvRight).performClick();
        assertEquals("标题不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.mEtTitle, "标题");
        screen.findViewById(R.id.mTvRight).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());
        type(screen, R.id.mEtContent, "内容");
        screen.findViewById(R.id.mTvCategory1).performClick();
        screen.findViewById(R.id.mTvCategory2).performClick();
        // With one category preselected, tapping two more would make three, so the second tap is
        // refused and category 2 stays unselected.
        assertEquals("最多只能添加两个分类", ShadowToast.getTextOfLatestToast());
        screen.findViewById(R.id.mTvCategory1).performClick();
        View repair = screen.findViewById(R.id.mTvCategory3);
        // The preselected category is the third, which shows the selected drawable; the tap
        // switches it to the unselected drawable and leaves no category selected.
        assertEquals(R.drawable.bg_fenlei_answers, shadowOf(repair.getBackground()).getCreatedFromResId());
        repair.performClick();
        assertEquals(R.drawable.bg_tag_nosel, shadowOf(repair.getBackground()).getCreatedFromResId());
        screen.findViewById(R.id.mTvRight).performClick();
        assertEquals("至少选择一个分类", ShadowToast.getTextOfLatestToast());
        // After a failed check the screen stays open.
        assertFalse(screen.isFinishing());
    }

    @Test
    public void answeringSendsContentAndACameraPicture() throws Exception {
        ApiStandIn.login(app, "13800000003", "123456");
        AnswersQuestionsActivity question = openQuestion(3);
        question.findViewById(R.id.mTvAddAnswer).performClick();
        AnswersAnswersAddActivity screen = Robolectric.buildActivity(AnswersAnswersAddActivity.class,
                shadowOf(question).getNextStartedActivity()).setup().get();
        assertEquals("洗衣机噪音大是不是坏了？", text(screen, R.id.mTvTitle));
        // Content is checked before anything else, so the empty field is refused even though no
        // picture has been added yet.
        screen.findViewById(R.id.mTvRight).performClick();
        assertEquals("内容不能为空", ShadowToast.getTextOfLatestToast());

        RecyclerView images = screen.findViewById(R.id.mRecyclerView);
        // With no picture yet, child 0 is the add slot.
        images.getChildAt(0).performClick();
        tapSheetItem("拍照");
        ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        // The shadow records the permission prompt as an activity started for result with the same
        // request code, and this read consumes it so that the next read returns the camera intent.
        assertEquals(asked.requestCode, shadowOf(screen).getNextStartedActivityForResult().requestCode); // the prompt, not the camera
        // The grant on the application shadow makes the screen's later permission check pass, and
        // the result callback is then called by hand as the system would call it.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult capture = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The camera intent names its output file, so the test writes the picture there itself and
        // returns RESULT_OK with an empty data intent, as a camera writing to EXTRA_OUTPUT does.
        Uri out = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(out.getPath()));
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, new Intent());
        // One picture plus the add slot make 2 items.
        assertEquals(2, images.getAdapter().getItemCount());

        // nanoTime makes the content unique across runs against the same server, so the equality
        // check below identifies this answer.
        String content = "拆了运输螺栓就好了 " + System.nanoTime();
        type(screen, R.id.mEtContent, content);
        screen.findViewById(R.id.mTvRight).performClick();
        ApiStandIn.await(() -> screen.isFinishing());
        // The first answer the server lists for question 3 is taken as the newest one.
        AnswersList.AnswersEntity answered = answers(3).get(0);
        assertEquals(content, answered.getContent());
        assertEquals(1, answered.getFilePaths().size());
    }

    @Test
    public void theViewerPagesDeletesOneAndHandsTheListBack() throws Exception {
        AnswersQuestionsAddActivity asking = Robolectric.buildActivity(AnswersQuestionsAddActivity.class).setup().get();
        // Two pictures plus the add slot make 3 items.
        pickFromAlbum(asking, picture("b"), picture("c"));
        RecyclerView images = asking.findViewById(R.id.mRecyclerView);
        assertEquals(3, images.getAdapter().getItemCount());
        images.getChildAt(0).performClick();
        ShadowActivity.IntentForResult open = shadowOf(asking).getNextStartedActivityForResult();
        // The viewer is built from a parcelled copy, so it edits its own list and not the asking
        // screen's, as it would in a separate activity.
        ViewImageActivity viewer = Robolectric.buildActivity(ViewImageActivity.class, parcelled(open.intent)).setup().get();
        // The position is shown one-based over the picture count, 1/2 at the start.
        assertEquals("1/2", text(viewer, R.id.mTextViewCurrentViewPosition));
        ((ViewPager) viewer.findViewById(R.id.mViewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertEquals("2/2", text(viewer, R.id.mTextViewCurrentViewPosition));

        viewer.findViewById(R.id.mIvRight).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("确定删除吗?", ((TextView) confirm.findViewById(R.id.message)).getText().toString());
        // After the confirm one picture is left, and the viewer shows 1/1.
        confirm.findViewById(R.id.btn_confirm).performClick();
        assertEquals("1/1", text(viewer, R.id.mTextViewCurrentViewPosition));
        viewer.findViewById(R.id.mIvBack).performClick();
        assertTrue(viewer.isFinishing());

        // The viewer's result also passes through a Parcel, and the asking screen rebuilds its
        // list from it: one picture plus the add slot make 2.
        shadowOf(asking).receiveResult(open.intent, Activity.RESULT_OK, parcelled(shadowOf(viewer).getResultIntent()));
        assertEquals(2, images.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    /** Starts the question screen as the Q&A list does, with the question as the server lists it. */
    private AnswersQuestionsActivity openQuestion(int id) throws Exception {
        Intent intent = new Intent(app, AnswersQuestionsActivity.class);
        // perPage 100 fetches the list in one page so the wanted id can be found; if no question
        // has that id, the screen starts without the extra.
        for (Question q : ApiStandIn.call(HttpHelper.Method.GET, API.URL_QUESTIOON_LIST, QuestionList.class, "perPage", "100").getQuestion()) {
            if (q.getId() == id) {
                intent.putExtra("param_bean", q);
            }
        }
        return Robolectric.buildActivity(AnswersQuestionsActivity.class, intent).setup().get();
    }

    private List<AnswersList.AnswersEntity> answers(int questionId) throws Exception {
        return ApiStandIn.call(HttpHelper.Method.GET, API.URL_ANSWER_LIST, AnswersList.class, "questionId", String.valueOf(questionId)).getAnswers();
    }

    /** Taps the add slot, picks "相册" and answers the album with these files. */
    private static void pickFromAlbum(Activity screen, File... files) {
        RecyclerView images = screen.findViewById(R.id.mRecyclerView);
        // The add slot sits at the end of the picture list, so the last child is tapped.
        images.getChildAt(images.getChildCount() - 1).performClick();
        tapSheetItem("相册");
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // Several files come back as ClipData, as GET_CONTENT returns a multiple selection; the
        // first file creates the clip and the rest are added as items.
        ClipData clip = ClipData.newRawUri("pictures", Uri.fromFile(files[0]));
        for (int i = 1; i < files.length; i++) {
            clip.addItem(new ClipData.Item(Uri.fromFile(files[i])));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, data);
        // The idle runs anything the screen posted while handling the result.
        ShadowLooper.idleMainLooper();
    }

    private File picture(String name) throws Exception {
        // Pictures for the album are written into the app's files directory.
        return writePicture(new File(app.getFilesDir(), name + ".png"));
    }

    private static File writePicture(File file) throws Exception {
        // mkdirs creates the parent directory when it is missing, such as the folder of the
        // camera's output path.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) { // a 1x1 PNG
            out.write(Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg=="));
        }
        return file;
    }

    /** The intent as another activity gets it: through a Parcel, so its lists are copies. */
    private static Intent parcelled(Intent intent) {
        Parcel parcel = Parcel.obtain();
        // Writing the intent and reading it back from position 0 gives a new Intent whose extras
        // are deserialized copies.
        intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent copy = Intent.CREATOR.createFromParcel(parcel);
        // The parcel is recycled only after the copy has been read from it.
        parcel.recycle();
        return copy;
    }
}

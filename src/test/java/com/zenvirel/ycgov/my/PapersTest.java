/*
 * Opens the certificate list from the my tab and follows its rows into the details screen and the
 * image preview. A person has two certificates, one with two images and one without. An enterprise
 * sees the single certificate filed under its credit code.
 */
package com.zenvirel.ycgov.my;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zenvirel.ycgov.AppTest;
import com.zenvirel.ycgov.MainActivity;
import com.zenvirel.ycgov.R;
import com.zenvirel.ycgov.my.view.activity.PapersActivity;
import com.zenvirel.ycgov.my.view.activity.PapersDetailsActivity;
import com.zenvirel.ycgov.widget.image.ImagePreviewActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class PapersTest extends AppTest {

    /**
     * Starts from the my tab and returns the list activity the row opened.
     */
    private static PapersActivity papers(MainActivity main) {
        click(main, R.id.rb_my);
        click(main, R.id.rl_my_papers);
        return next(PapersActivity.class);
    }

    /**
     * A row's view holder exists only once the list has laid it out, so it is awaited before the
     * row's details link is tapped.
     */
    private static void details(RecyclerView list, int position) {
        waitUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvDetails).performClick();
    }

    @Test
    public void myCertificatesOpenWithTheirImagesFullScreen() {
        PapersActivity papers = papers(loggedIn(0, PERSON_ID, PERSON_PWD));
        RecyclerView list = view(papers, R.id.recyclerView);
        waitUntil("my certificates", () -> count(list) == 2);
        details(list, 0);
        PapersDetailsActivity details = next(PapersDetailsActivity.class);
        assertEquals("YC-JZ-2026-0001", text(details, R.id.tvCertsNumValue));
        assertEquals("银川市公安局", text(details, R.id.tvCompanyNameValue));
        RecyclerView images = view(details, R.id.gvImages);
        assertEquals(2, count(images));
        waitUntil("the first image", () -> images.findViewHolderForAdapterPosition(0) != null);
        // Tapping an image opens the preview; that image's view holder is awaited first for the
        // same reason.
        images.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ivImage).performClick();
        ImagePreviewActivity preview = next(ImagePreviewActivity.class);
        assertEquals("1/1", text(preview, R.id.tv_title));
    }

    @Test
    public void aCertificateWithoutImagesStillOpens() {
        PapersActivity papers = papers(loggedIn(0, PERSON_ID, PERSON_PWD));
        RecyclerView list = view(papers, R.id.recyclerView);
        waitUntil("my certificates", () -> count(list) == 2);
        details(list, 1);
        PapersDetailsActivity details = next(PapersDetailsActivity.class);
        assertEquals("不动产权证书", text(details, R.id.tvCertsNameValue));
        // A certificate with no images still opens, with an empty image grid.
        assertEquals(0, count(view(details, R.id.gvImages)));
    }

    @Test
    public void anEnterpriseSeesTheCertificatesOfItsCreditCode() {
        PapersActivity papers = papers(loggedIn(1, ENT_CODE, ENT_PWD));
        RecyclerView list = view(papers, R.id.recyclerView);
        waitUntil("its certificates", () -> count(list) == 1);
        // The row count can settle before the row's text is bound, so the label is awaited
        // separately.
        waitUntil("the row", () -> shownText(list, "营业执照") != null);
        assertEquals(View.VISIBLE, list.getVisibility());
    }
}

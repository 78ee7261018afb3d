/*
 * Builds the binding object for an inflated view of one of 31 layouts, and answers the reverse and
 * name lookups that the data binding library asks a DataBinderMapper for. A layout id first goes
 * through INTERNAL_LAYOUT_ID_LOOKUP to a local code from 1 to 31. The switch in getDataBinder uses
 * that code to pick the binding class, after checking the root view's tag. InnerLayoutIdLookup
 * holds the opposite direction, from tag string to layout id, for getLayoutId, and InnerBrLookup
 * turns binding variable ids into names. All tables are static and filled once during class
 * initialization, no method here writes to them afterwards, and collectDependencies adds the base
 * adapters mapper next to this one.
 */
package com.torlavan.helbling;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torlavan.helbling.databinding.ActivityAddBookBindingImpl;
import com.torlavan.helbling.databinding.ActivityImageBindingImpl;
import com.torlavan.helbling.databinding.ActivityVideoBindingImpl;
import com.torlavan.helbling.databinding.FragmentBookInfoBindingImpl;
import com.torlavan.helbling.databinding.FragmentBookRootBindingImpl;
import com.torlavan.helbling.databinding.FragmentBooksBindingImpl;
import com.torlavan.helbling.databinding.FragmentChaptersBindingImpl;
import com.torlavan.helbling.databinding.FragmentCodeInputBindingImpl;
import com.torlavan.helbling.databinding.FragmentGroupBindingImpl;
import com.torlavan.helbling.databinding.FragmentMediaitemsBindingImpl;
import com.torlavan.helbling.databinding.FragmentSequenceMultimediaBindingImpl;
import com.torlavan.helbling.databinding.FragmentSequencePdfBindingImpl;
import com.torlavan.helbling.databinding.FragmentSequenceVideoBindingImpl;
import com.torlavan.helbling.databinding.FragmentSequenceWebviewBindingImpl;
import com.torlavan.helbling.databinding.FragmentSequencesBindingImpl;
import com.torlavan.helbling.databinding.FragmentSubchaptersBindingImpl;
import com.torlavan.helbling.databinding.RowBookBindingImpl;
import com.torlavan.helbling.databinding.RowChapterBindingImpl;
import com.torlavan.helbling.databinding.RowChapterLt4BindingImpl;
import com.torlavan.helbling.databinding.RowChapterLt5BindingImpl;
import com.torlavan.helbling.databinding.RowChapterPlaywayBindingImpl;
import com.torlavan.helbling.databinding.RowGroupBindingImpl;
import com.torlavan.helbling.databinding.RowIllustrationBindingImpl;
import com.torlavan.helbling.databinding.RowMediaitemBindingImpl;
import com.torlavan.helbling.databinding.RowMediaitemPlaywayBindingImpl;
import com.torlavan.helbling.databinding.RowMediaitemSubchapterHeaderBindingImpl;
import com.torlavan.helbling.databinding.RowShelfHeaderBindingImpl;
import com.torlavan.helbling.databinding.RowSubchapterBindingImpl;
import com.torlavan.helbling.databinding.RowSubchapterLt3BindingImpl;
import com.torlavan.helbling.databinding.RowSubchapterLt5BindingImpl;
import com.torlavan.helbling.databinding.RowSubchapterPlaywayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes for each supported layout, numbered 1 to 31 without gaps. They must stay positive
   * and distinct, because INTERNAL_LAYOUT_ID_LOOKUP.get returns 0 for an unknown layout id and
   * getDataBinder treats any code of 0 or less as not handled. Adding a layout needs four things:
   * a new code here, a put in the static block below, a case in the switch and a tag entry in
   * InnerLayoutIdLookup. Leaving out the put or the case makes getDataBinder return null for that
   * layout, and leaving out the tag entry makes getLayoutId return 0 for its tag.
   */
  private static final int LAYOUT_ACTIVITYADDBOOK = 1;

  private static final int LAYOUT_ACTIVITYIMAGE = 2;

  private static final int LAYOUT_ACTIVITYVIDEO = 3;

  private static final int LAYOUT_FRAGMENTBOOKINFO = 4;

  private static final int LAYOUT_FRAGMENTBOOKROOT = 5;

  private static final int LAYOUT_FRAGMENTBOOKS = 6;

  private static final int LAYOUT_FRAGMENTCHAPTERS = 7;

  private static final int LAYOUT_FRAGMENTCODEINPUT = 8;

  private static final int LAYOUT_FRAGMENTGROUP = 9;

  private static final int LAYOUT_FRAGMENTMEDIAITEMS = 10;

  private static final int LAYOUT_FRAGMENTSEQUENCEMULTIMEDIA = 11;

  private static final int LAYOUT_FRAGMENTSEQUENCEPDF = 12;

  private static final int LAYOUT_FRAGMENTSEQUENCEVIDEO = 13;

  private static final int LAYOUT_FRAGMENTSEQUENCEWEBVIEW = 14;

  private static final int LAYOUT_FRAGMENTSEQUENCES = 15;

  private static final int LAYOUT_FRAGMENTSUBCHAPTERS = 16;

  private static final int LAYOUT_ROWBOOK = 17;

  private static final int LAYOUT_ROWCHAPTER = 18;

  private static final int LAYOUT_ROWCHAPTERLT4 = 19;

  private static final int LAYOUT_ROWCHAPTERLT5 = 20;

  private static final int LAYOUT_ROWCHAPTERPLAYWAY = 21;

  private static final int LAYOUT_ROWGROUP = 22;

  private static final int LAYOUT_ROWILLUSTRATION = 23;

  private static final int LAYOUT_ROWMEDIAITEM = 24;

  private static final int LAYOUT_ROWMEDIAITEMPLAYWAY = 25;

  private static final int LAYOUT_ROWMEDIAITEMSUBCHAPTERHEADER = 26;

  private static final int LAYOUT_ROWSHELFHEADER = 27;

  private static final int LAYOUT_ROWSUBCHAPTER = 28;

  private static final int LAYOUT_ROWSUBCHAPTERLT3 = 29;

  private static final int LAYOUT_ROWSUBCHAPTERLT5 = 30;

  private static final int LAYOUT_ROWSUBCHAPTERPLAYWAY = 31;

  /**
   * Maps R.layout resource ids to the local codes above, so the switch below can branch on those
   * fixed constants. An initial capacity of 31 matches the 31 entries put in the static block, so
   * the array does not grow while it fills.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Each layout id is registered once; a second put with the same layout id would replace the
    // earlier code.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_book, LAYOUT_ACTIVITYADDBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image, LAYOUT_ACTIVITYIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_video, LAYOUT_ACTIVITYVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_info, LAYOUT_FRAGMENTBOOKINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_book_root, LAYOUT_FRAGMENTBOOKROOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_books, LAYOUT_FRAGMENTBOOKS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_chapters, LAYOUT_FRAGMENTCHAPTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_code_input, LAYOUT_FRAGMENTCODEINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_group, LAYOUT_FRAGMENTGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mediaitems, LAYOUT_FRAGMENTMEDIAITEMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sequence_multimedia, LAYOUT_FRAGMENTSEQUENCEMULTIMEDIA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sequence_pdf, LAYOUT_FRAGMENTSEQUENCEPDF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sequence_video, LAYOUT_FRAGMENTSEQUENCEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sequence_webview, LAYOUT_FRAGMENTSEQUENCEWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sequences, LAYOUT_FRAGMENTSEQUENCES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subchapters, LAYOUT_FRAGMENTSUBCHAPTERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_book, LAYOUT_ROWBOOK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chapter, LAYOUT_ROWCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chapter_lt4, LAYOUT_ROWCHAPTERLT4);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chapter_lt5, LAYOUT_ROWCHAPTERLT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_chapter_playway, LAYOUT_ROWCHAPTERPLAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_group, LAYOUT_ROWGROUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_illustration, LAYOUT_ROWILLUSTRATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_mediaitem, LAYOUT_ROWMEDIAITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_mediaitem_playway, LAYOUT_ROWMEDIAITEMPLAYWAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_mediaitem_subchapter_header, LAYOUT_ROWMEDIAITEMSUBCHAPTERHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_shelf_header, LAYOUT_ROWSHELFHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subchapter, LAYOUT_ROWSUBCHAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subchapter_lt3, LAYOUT_ROWSUBCHAPTERLT3);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subchapter_lt5, LAYOUT_ROWSUBCHAPTERLT5);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_subchapter_playway, LAYOUT_ROWSUBCHAPTERPLAYWAY);
  }

  /**
   * Builds the binding for a single root view. The result is null when layoutId is not in the
   * table. Otherwise the root view must carry a tag, and that tag must be the exact string for the
   * same layout, or an exception is thrown instead of a binding being returned. Example:
   * R.layout.row_book gives code 17, which selects case LAYOUT_ROWBOOK, and a view tagged
   * "layout/row_book_0" yields a new RowBookBindingImpl.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 for a key it does not hold, so any layout id not registered in
    // the static block arrives here as 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only a positive code means the layout is handled here; with 0 the method skips every check
    // and returns null without reading the view.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be handled, so views of unhandled
      // layouts may have no tag at all.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag throws RuntimeException, while a tag that is present but different throws
        // IllegalArgumentException in the cases below, so a caller catching only
        // IllegalArgumentException sees just the mismatch case.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against a string literal, so a tag of another type
      // or any other text reaches the throw. No case falls into the next, because every branch
      // either returns or throws.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDBOOK: {
          // Worked case: R.layout.activity_add_book maps to code 1. A tag of
          // "layout/activity_add_book_0" returns ActivityAddBookBindingImpl, while
          // "layout/activity_image_0" on the same view reaches the throw below.
          if ("layout/activity_add_book_0".equals(tag)) {
            return new ActivityAddBookBindingImpl(component, view);
          }
          // The message carries both the expected layout name and the tag actually found, so a
          // view inflated from one layout but passed with another layout's id shows both names.
          throw new IllegalArgumentException("The tag for activity_add_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGE: {
          if ("layout/activity_image_0".equals(tag)) {
            return new ActivityImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIDEO: {
          if ("layout/activity_video_0".equals(tag)) {
            return new ActivityVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKINFO: {
          if ("layout/fragment_book_info_0".equals(tag)) {
            return new FragmentBookInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKROOT: {
          if ("layout/fragment_book_root_0".equals(tag)) {
            return new FragmentBookRootBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_book_root is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOOKS: {
          if ("layout/fragment_books_0".equals(tag)) {
            return new FragmentBooksBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_books is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHAPTERS: {
          if ("layout/fragment_chapters_0".equals(tag)) {
            return new FragmentChaptersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_chapters is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCODEINPUT: {
          if ("layout/fragment_code_input_0".equals(tag)) {
            return new FragmentCodeInputBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_code_input is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGROUP: {
          if ("layout/fragment_group_0".equals(tag)) {
            return new FragmentGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_group is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMEDIAITEMS: {
          if ("layout/fragment_mediaitems_0".equals(tag)) {
            return new FragmentMediaitemsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mediaitems is invalid. Received: " + tag);
        }
        // The four sequence layouts each have their own tag and binding class, so a view of one
        // passed with another's layout id throws instead of being bound.
        case  LAYOUT_FRAGMENTSEQUENCEMULTIMEDIA: {
          if ("layout/fragment_sequence_multimedia_0".equals(tag)) {
            return new FragmentSequenceMultimediaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequence_multimedia is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEQUENCEPDF: {
          if ("layout/fragment_sequence_pdf_0".equals(tag)) {
            return new FragmentSequencePdfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequence_pdf is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEQUENCEVIDEO: {
          if ("layout/fragment_sequence_video_0".equals(tag)) {
            return new FragmentSequenceVideoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequence_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEQUENCEWEBVIEW: {
          if ("layout/fragment_sequence_webview_0".equals(tag)) {
            return new FragmentSequenceWebviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequence_webview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSEQUENCES: {
          if ("layout/fragment_sequences_0".equals(tag)) {
            return new FragmentSequencesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sequences is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSUBCHAPTERS: {
          if ("layout/fragment_subchapters_0".equals(tag)) {
            return new FragmentSubchaptersBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_subchapters is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWBOOK: {
          if ("layout/row_book_0".equals(tag)) {
            return new RowBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHAPTER: {
          if ("layout/row_chapter_0".equals(tag)) {
            return new RowChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chapter is invalid. Received: " + tag);
        }
        // The row_chapter variants are separate layouts, and each case accepts only its own tag,
        // so passing one variant's view with another variant's id throws.
        case  LAYOUT_ROWCHAPTERLT4: {
          if ("layout/row_chapter_lt4_0".equals(tag)) {
            return new RowChapterLt4BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chapter_lt4 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHAPTERLT5: {
          if ("layout/row_chapter_lt5_0".equals(tag)) {
            return new RowChapterLt5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chapter_lt5 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWCHAPTERPLAYWAY: {
          if ("layout/row_chapter_playway_0".equals(tag)) {
            return new RowChapterPlaywayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_chapter_playway is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWGROUP: {
          if ("layout/row_group_0".equals(tag)) {
            return new RowGroupBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_group is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWILLUSTRATION: {
          if ("layout/row_illustration_0".equals(tag)) {
            return new RowIllustrationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_illustration is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMEDIAITEM: {
          if ("layout/row_mediaitem_0".equals(tag)) {
            return new RowMediaitemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_mediaitem is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMEDIAITEMPLAYWAY: {
          if ("layout/row_mediaitem_playway_0".equals(tag)) {
            return new RowMediaitemPlaywayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_mediaitem_playway is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWMEDIAITEMSUBCHAPTERHEADER: {
          if ("layout/row_mediaitem_subchapter_header_0".equals(tag)) {
            return new RowMediaitemSubchapterHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_mediaitem_subchapter_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSHELFHEADER: {
          if ("layout/row_shelf_header_0".equals(tag)) {
            return new RowShelfHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_shelf_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBCHAPTER: {
          if ("layout/row_subchapter_0".equals(tag)) {
            return new RowSubchapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subchapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBCHAPTERLT3: {
          if ("layout/row_subchapter_lt3_0".equals(tag)) {
            return new RowSubchapterLt3BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subchapter_lt3 is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWSUBCHAPTERLT5: {
          if ("layout/row_subchapter_lt5_0".equals(tag)) {
            return new RowSubchapterLt5BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subchapter_lt5 is invalid. Received: " + tag);
        }
        // Last handled code, 31. A positive code without a case would fall out of the switch to
        // the null return below.
        case  LAYOUT_ROWSUBCHAPTERPLAYWAY: {
          if ("layout/row_subchapter_playway_0".equals(tag)) {
            return new RowSubchapterPlaywayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_subchapter_playway is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is not registered, or when a registered code has no matching
    // case; a thrown exception never gets here.
    return null;
  }

  /**
   * Variant for a layout with several root views. Every path that does not throw returns null: a
   * null or empty array, an unregistered layout, and also a registered layout once the first
   * view's tag is found. The only exception comes from a registered layout whose first view has no
   * tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked before views[0] is read, so an empty array cannot cause
    // ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected; the tags of the other views are neither read nor checked.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: it maps a root tag string to its R.layout id.
   * Example: "layout/fragment_books_0" returns R.layout.fragment_books. A null tag, an unknown
   * string or a tag with a different suffix returns 0.
   */
  @Override
  public int getLayoutId(String tag) {
    // Returning here gives the same 0 that a lookup miss would give, without touching the map.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, and unboxing that directly would throw NullPointerException, so
    // null is mapped to 0 first.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding variable id into its name: 0 gives "_all", 1 gives "bookVm" and 2 gives "vm".
   * Any other id gives null, because SparseArray.get returns null for keys it does not hold.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult next to this one. Here there is only the androidx base
   * adapters mapper, and a new instance is created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class, so the table is built when sKeys is first used rather than when
   * DataBinderMapperImpl loads; Java initializes a nested class only on its first active use.
   */
  private static class InnerBrLookup {
    /**
     * An initial capacity of 3 matches the three ids put below. Keys are the variable ids and
     * values are their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "bookVm");
      sKeys.put(2, "vm");
    }
  }

  /**
   * Like InnerBrLookup, it is built on first access, here on the first getLayoutId call with a
   * non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap with initial capacity 31 rounds its table up to 32 slots with a resize threshold of
     * 24 at the default load factor 0.75, so filling all 31 entries triggers one resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

    static {
      // Each string here must match the literal tested in the corresponding getDataBinder case,
      // and each value must match the layout id registered in INTERNAL_LAYOUT_ID_LOOKUP; nothing
      // in the code checks that the two directions agree.
      sKeys.put("layout/activity_add_book_0", com.torlavan.helbling.R.layout.activity_add_book);
      sKeys.put("layout/activity_image_0", com.torlavan.helbling.R.layout.activity_image);
      sKeys.put("layout/activity_video_0", com.torlavan.helbling.R.layout.activity_video);
      sKeys.put("layout/fragment_book_info_0", com.torlavan.helbling.R.layout.fragment_book_info);
      sKeys.put("layout/fragment_book_root_0", com.torlavan.helbling.R.layout.fragment_book_root);
      sKeys.put("layout/fragment_books_0", com.torlavan.helbling.R.layout.fragment_books);
      sKeys.put("layout/fragment_chapters_0", com.torlavan.helbling.R.layout.fragment_chapters);
      sKeys.put("layout/fragment_code_input_0", com.torlavan.helbling.R.layout.fragment_code_input);
      sKeys.put("layout/fragment_group_0", com.torlavan.helbling.R.layout.fragment_group);
      sKeys.put("layout/fragment_mediaitems_0", com.torlavan.helbling.R.layout.fragment_mediaitems);
      sKeys.put("layout/fragment_sequence_multimedia_0", com.torlavan.helbling.R.layout.fragment_sequence_multimedia);
      sKeys.put("layout/fragment_sequence_pdf_0", com.torlavan.helbling.R.layout.fragment_sequence_pdf);
      sKeys.put("layout/fragment_sequence_video_0", com.torlavan.helbling.R.layout.fragment_sequence_video);
      sKeys.put("layout/fragment_sequence_webview_0", com.torlavan.helbling.R.layout.fragment_sequence_webview);
      sKeys.put("layout/fragment_sequences_0", com.torlavan.helbling.R.layout.fragment_sequences);
      sKeys.put("layout/fragment_subchapters_0", com.torlavan.helbling.R.layout.fragment_subchapters);
      sKeys.put("layout/row_book_0", com.torlavan.helbling.R.layout.row_book);
      sKeys.put("layout/row_chapter_0", com.torlavan.helbling.R.layout.row_chapter);
      sKeys.put("layout/row_chapter_lt4_0", com.torlavan.helbling.R.layout.row_chapter_lt4);
      sKeys.put("layout/row_chapter_lt5_0", com.torlavan.helbling.R.layout.row_chapter_lt5);
      sKeys.put("layout/row_chapter_playway_0", com.torlavan.helbling.R.layout.row_chapter_playway);
      sKeys.put("layout/row_group_0", com.torlavan.helbling.R.layout.row_group);
      sKeys.put("layout/row_illustration_0", com.torlavan.helbling.R.layout.row_illustration);
      sKeys.put("layout/row_mediaitem_0", com.torlavan.helbling.R.layout.row_mediaitem);
      sKeys.put("layout/row_mediaitem_playway_0", com.torlavan.helbling.R.layout.row_mediaitem_playway);
      sKeys.put("layout/row_mediaitem_subchapter_header_0", com.torlavan.helbling.R.layout.row_mediaitem_subchapter_header);
      sKeys.put("layout/row_shelf_header_0", com.torlavan.helbling.R.layout.row_shelf_header);
      sKeys.put("layout/row_subchapter_0", com.torlavan.helbling.R.layout.row_subchapter);
      sKeys.put("layout/row_subchapter_lt3_0", com.torlavan.helbling.R.layout.row_subchapter_lt3);
      sKeys.put("layout/row_subchapter_lt5_0", com.torlavan.helbling.R.layout.row_subchapter_lt5);
      // Last of the 31 entries, one for each layout code from 1 to 31.
      sKeys.put("layout/row_subchapter_playway_0", com.torlavan.helbling.R.layout.row_subchapter_playway);
    }
  }
}

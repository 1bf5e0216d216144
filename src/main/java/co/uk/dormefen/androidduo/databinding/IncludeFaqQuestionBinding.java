/*
 * Inflates or wraps the include_faq_question layout, which holds a chevron, a nested question
 * container, a title container and the question and answer texts. The inflate overloads all end in
 * bind. bind requires all five child views, checks them in declaration order and stops at the
 * first one absent.
 */
package co.uk.dormefen.androidduo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.uk.dormefen.androidduo.R;

public final class IncludeFaqQuestionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView chevron;

  /**
   * This is a separate ConstraintLayout inside the layout, distinct from the root that getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout questionContainer;

  /**
   * In this layout the question_title_container id is a LinearLayout, so the field type here
   * differs from the same-named field in the FAQ master binding.
   */
  @NonNull
  public final LinearLayout questionTitleContainer;

  @NonNull
  public final TextView textAnswer;

  @NonNull
  public final TextView textQuestion;

  private IncludeFaqQuestionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView chevron, @NonNull ConstraintLayout questionContainer,
      @NonNull LinearLayout questionTitleContainer, @NonNull TextView textAnswer,
      @NonNull TextView textQuestion) {
    this.rootView = rootView;
    this.chevron = chevron;
    this.questionContainer = questionContainer;
    this.questionTitleContainer = questionTitleContainer;
    this.textAnswer = textAnswer;
    this.textQuestion = textQuestion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeFaqQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeFaqQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.include_faq_question, parent, false);
    // With a null parent, only attachToParent false is allowed, because addView would otherwise be
    // called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeFaqQuestionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id currently being sought, so after a break the error names exactly one
    // missing view. For example, a layout lacking text_answer reports text_answer even if
    // text_question is also absent, since text_question is never reached.
    missingId: {
      id = R.id.chevron;
      ImageView chevron = ViewBindings.findChildViewById(rootView, id);
      if (chevron == null) {
        break missingId;
      }

      id = R.id.question_container;
      ConstraintLayout questionContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionContainer == null) {
        break missingId;
      }

      id = R.id.question_title_container;
      LinearLayout questionTitleContainer = ViewBindings.findChildViewById(rootView, id);
      if (questionTitleContainer == null) {
        break missingId;
      }

      id = R.id.text_answer;
      TextView textAnswer = ViewBindings.findChildViewById(rootView, id);
      if (textAnswer == null) {
        break missingId;
      }

      id = R.id.text_question;
      TextView textQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textQuestion == null) {
        break missingId;
      }

      // The fields only reach the constructor after all five lookups succeed; the root must be a
      // ConstraintLayout for the cast to pass.
      return new IncludeFaqQuestionBinding((ConstraintLayout) rootView, chevron, questionContainer,
          questionTitleContainer, textAnswer, textQuestion);
    }
    // The resource name replaces the bare int in the message so the missing view can be found in
    // the layout file.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

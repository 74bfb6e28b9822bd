package app.ui;

import android.view.ViewPropertyAnimator;

/**
  @brief A holder of {@link ViewPropertyAnimator} {@link ViewPropertyAnimator}容器
 */
public class AnimatorHolder {
	/**
	  @brief Constructs an instance
	 */
	public AnimatorHolder() {
	}

	/**
	  @brief Constructs an instance associated with a {@link ViewPropertyAnimator}
	  @param [IN] animator ViewPropertyAnimator to be associated
	 */
	public AnimatorHolder(ViewPropertyAnimator animator) {
		// Kept as given and may be null; the no-argument constructor leaves it null.
		m_animator = animator;
	}

	/**
	  @brief The animator
	 */
	ViewPropertyAnimator m_animator;
}

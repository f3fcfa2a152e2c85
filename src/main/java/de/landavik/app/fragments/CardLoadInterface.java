/*
 * Callback contract for card loading: one call before loading starts, one when it ends with a
 * result flag and an archive-data flag, and one for an archived card.
 */
package de.landavik.app.fragments;

public interface CardLoadInterface {


	void onPreCardLoading();

	void onCardLoadingDone(boolean result, boolean archiveDataResult);

	void onArchivedCard();

}

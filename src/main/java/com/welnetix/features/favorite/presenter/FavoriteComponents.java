/*
 * Creates the list loader, view helper and delete controller for one fragment, and all three share
 * that fragment. The fragment builds this in onCreate and reaches each helper through these
 * getters.
 */
package com.welnetix.features.favorite.presenter;

import com.welnetix.features.favorite.FavoriteFragment;

public class FavoriteComponents {
	
	FavoriteListLoader listLoader;
	FavoriteViewHelper viewHelper;
	FavoriteDeleteController deleteController;

	public FavoriteComponents(FavoriteFragment fragment){
		this.listLoader=new FavoriteListLoader(fragment);
		this.viewHelper=new FavoriteViewHelper(fragment);
		this.deleteController=new FavoriteDeleteController(fragment);
	}

	public FavoriteListLoader getFavoriteLoader() {
		return listLoader;
	}

	public FavoriteViewHelper getViewHelper() {
		return viewHelper;
	}

	public FavoriteDeleteController getDeleteController() {
		return deleteController;
	}

}

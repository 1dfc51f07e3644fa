/*
 * Checks the favourites screen against the test server: a layer is added as a favourite, the
 * screen lists it once the server answers, picking it readies the camera screen, and removing it
 * drops its row. A second list loaded before the removal then tries to remove the same layer and
 * must be refused, keeping its rows. row() finds a layer's position by name.
 */
package kr.co.galnetra.camera.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ListAdapter;

import kr.co.galnetra.TestHost;
import kr.co.galnetra.model.GomsLayer;
import kr.co.galnetra.util.RequestUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** My Favorite from the start menu: the user's favourites from the server, with Layer and Favorite Del. */
@RunWith(RobolectricTestRunner.class)
public class FavoriteListActivityTest {

	@Before
	public void setUp() throws Exception {
		TestHost.startServer();
	}

	/**
	 * Linear search of the adapter by layer name; −1 when no row has that name.
	 */
	private static int row(GridView grid, String name) {
		ListAdapter a = grid.getAdapter();
		for (int i = 0; i < a.getCount(); i++)
			if (((GomsLayer) a.getItem(i)).getLayer_name().equals(name)) return i;
		return -1;
	}

	@Test
	public void myFavouritesListTheServersFavouritesAndFavoriteDelRemovesTheRow() throws Exception {
		IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, new Intent().putExtra("user_idx", "1")).setup().get();
		GomsLayer yellow = new GomsLayer();
		yellow.setLayer_idx("6");
		// Puts layer 6 on the server's favourites first, so the list has a known row to pick and
		// remove.
		RequestUtil.sendLayerFavorite(intro, intro.getPackageName(), yellow);
		LayerMainActivityTest.awaitToast("Added to your favourites");

		intro.findViewById(R.id.ib_main_myfavorite).performClick();
		Runnable answer = TestHost.holdRequests();
		FavoriteListActivity favourites = Robolectric.buildActivity(FavoriteListActivity.class, TestHost.next(intro)).setup().get();
		GridView grid = (GridView) favourites.findViewById(R.id.gv_layer_main);
		// Requests are held, so the screen must already be showing with no adapter.
		assertNull("the screen shows before the server answers", grid.getAdapter());
		answer.run();
		TestHost.await(() -> grid.getAdapter() != null);
		int row = row(grid, "Yellow triangle");
		LayerMainActivityTest.pick(favourites, row, 0);
		// Picking the row sets the application's state and layer data and starts the camera
		// screen.
		assertEquals(19, ((MyApplication) favourites.getApplication()).getState());
		assertNotNull(((MyApplication) favourites.getApplication()).getLayer_data());
		assertEquals(MainActivity.class.getName(), TestHost.next(favourites).getComponent().getClassName());

		// a second list still shows the row after the first removed it: the server refuses, the row stays
		FavoriteListActivity stale = Robolectric.buildActivity(FavoriteListActivity.class).setup().get();
		// Loaded before the removal below, so it still holds the row.
		GridView staleGrid = (GridView) stale.findViewById(R.id.gv_layer_main);
		TestHost.await(() -> staleGrid.getAdapter() != null);
		// Taken before the removal; both lists held the same rows at that point.
		int count = grid.getAdapter().getCount();
		LayerMainActivityTest.pick(favourites, row, 2);
		LayerMainActivityTest.awaitToast("Removed from your favourites");
		// Removal drops exactly the one row.
		assertEquals(count - 1, grid.getAdapter().getCount());
		assertEquals(-1, row(grid, "Yellow triangle"));
		LayerMainActivityTest.pick(stale, row(staleGrid, "Yellow triangle"), 2);
		LayerMainActivityTest.awaitToast("Not in your favourites");
		// The refused removal leaves the stale list's row count unchanged.
		assertEquals(count, staleGrid.getAdapter().getCount());
	}
}

package app.xiong;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import app.ui.AndroidView;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_anzhzdylb;
import app.ui.rg_bjk;
import app.ui.rg_dchrq;
import app.ui.rg_dxshjkpxx;
import app.ui.rg_jchlbk;
import app.ui.rg_kpqzjjchl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_xxbjq;
import app.ui.rg_zdylbk;
import app.ui.rg_zyglq;
import app.ui.card.rg_shtrq;

public class AccountSelectActivity extends rg_anzh5mbtbschk {
	protected rg_wbk amountInput;
	protected rg_shtrq viewPager1;
	protected rg_xxbjq categoryPanel;
	protected rg_tpk button4;
	protected rg_tpk button5;
	protected rg_tpk button6;
	protected rg_tpk button7;
	protected rg_wbk accountSelector;
	protected rg_bjk accentBar;
	protected rg_ann clearButton;
	protected rg_wbk dateText;
	protected PopupWindow popupWindow = new PopupWindow();

	// Shows one dot per page and marks the selected page's dot dark
	protected void updateDots(int selected, int count) {
		int dotDark = R.drawable.dian64_hei;
		int dotGrey = R.drawable.dian64_hui;
		if (count == 1) {
			button4.rg_n4389(View.VISIBLE);
			button5.rg_n4389(View.GONE);
			button6.rg_n4389(View.GONE);
			button7.rg_n4389(View.GONE);
		} else if (count == 2) {
			button4.rg_n4389(View.VISIBLE);
			button5.rg_n4389(View.VISIBLE);
			button6.rg_n4389(View.GONE);
			button7.rg_n4389(View.GONE);
		} else if (count == 3) {
			button4.rg_n4389(View.VISIBLE);
			button5.rg_n4389(View.VISIBLE);
			button6.rg_n4389(View.VISIBLE);
			button7.rg_n4389(View.GONE);
		} else if (count == 4) {
			button4.rg_n4389(View.VISIBLE);
			button5.rg_n4389(View.VISIBLE);
			button6.rg_n4389(View.VISIBLE);
			button7.rg_n4389(View.VISIBLE);
		}
		if (selected == 1) {
			button4.rg_n7074(dotDark);
			button5.rg_n7074(dotGrey);
			button6.rg_n7074(dotGrey);
			button7.rg_n7074(dotGrey);
		} else if (selected == 2) {
			button4.rg_n7074(dotGrey);
			button5.rg_n7074(dotDark);
			button6.rg_n7074(dotGrey);
			button7.rg_n7074(dotGrey);
		} else if (selected == 3) {
			button4.rg_n7074(dotGrey);
			button5.rg_n7074(dotGrey);
			button6.rg_n7074(dotDark);
			button7.rg_n7074(dotGrey);
		} else if (selected == 4) {
			button4.rg_n7074(dotGrey);
			button5.rg_n7074(dotGrey);
			button6.rg_n7074(dotGrey);
			button7.rg_n7074(dotDark);
		}
	}

	protected int onPagerSelected(rg_shtrq objSource, int nTagNumber, int nPosition) {
		// The pager position is 0-based, so position 0 marks dot 1. An adapter with more than four
		// pages falls outside updateDots' branches, so the dots keep their previous visibility.
		updateDots(nPosition+1, viewPager1.GetViewPager().getAdapter().getCount());
		return 0;
	}

	/**
	 * data picks the query. "选择账户" lists rows from qm_zhxx and "选择成员" lists rows from qm_ryxx. Any
	 * other value leaves sql unset, and it still gets the "人员" labels below.
	 */
	protected void showSelector(String data) {
		String sql = "";
		String str1 = "";
		String str2 = "";
		AppDatabase dl = new AppDatabase();
		android.widget.LinearLayout ll1 = new android.widget.LinearLayout(this);
		rg_xxbjq orientationContainer4 = new rg_xxbjq(this, ll1);
		orientationContainer4.onInitControlContent(this, null);
		orientationContainer4.rg_n2464(LinearLayout.VERTICAL);
		android.widget.LinearLayout ll2 = new android.widget.LinearLayout(this);
		rg_xxbjq horizontalContainer2 = new rg_xxbjq(this, ll2);
		horizontalContainer2.onInitControlContent(this, null);
		horizontalContainer2.rg_n2464(LinearLayout.HORIZONTAL);
		horizontalContainer2.rg_n2482(Gravity.CENTER_VERTICAL);
		horizontalContainer2.rg_n2480(1);
		android.widget.TextView tv1 = new android.widget.TextView(this);
		rg_wbk textView2 = new rg_wbk(this, tv1);
		textView2.onInitControlContent(this, null);
		textView2.rg_n810(13.0);
		textView2.rg_n816(0xFF000000);
		textView2.rg_n4573(0xFFFFFFFF);
		textView2.rg_n823(3);
		textView2.rg_n825(16);
		android.widget.LinearLayout ll3 = new android.widget.LinearLayout(this);
		rg_xxbjq horizontalContainer3 = new rg_xxbjq(this, ll3);
		horizontalContainer3.onInitControlContent(this, null);
		horizontalContainer3.rg_n2464(LinearLayout.HORIZONTAL);
		horizontalContainer3.rg_n2482(Gravity.CENTER_VERTICAL);
		horizontalContainer3.rg_n2480(5);
		android.widget.ImageView iv1 = new android.widget.ImageView(this);
		rg_tpk imageView2 = new rg_tpk(this, iv1);
		imageView2.onInitControlContent(this, null);
		imageView2.rg_n4571(R.drawable.settings_light64_hui);
		android.widget.TextView tv2 = new android.widget.TextView(this);
		rg_wbk textView3 = new rg_wbk(this, tv2);
		textView3.onInitControlContent(this, null);
		textView3.rg_n810(13.0);
		textView3.rg_n816(0xFF000000);
		textView3.rg_n4573(0xFFFFFFFF);
		textView3.rg_n823(1);
		textView3.rg_n825(16);
		textView3.rg_n4366(true);
		textView3.rg_n26991 = "账户设置";
		android.widget.TextView tv3 = new android.widget.TextView(this);
		rg_wbk textView4 = new rg_wbk(this, tv3);
		textView4.onInitControlContent(this, null);
		textView4.rg_n4573(0xFFF6F6F6);
		android.widget.ImageView iv2 = new android.widget.ImageView(this);
		rg_tpk imageView3 = new rg_tpk(this, iv2);
		imageView3.onInitControlContent(this, null);
		imageView3.rg_n4571(R.drawable.zengjia64_hui);
		android.widget.TextView tv4 = new android.widget.TextView(this);
		rg_wbk textView5 = new rg_wbk(this, tv4);
		textView5.onInitControlContent(this, null);
		textView5.rg_n810(13.0);
		textView5.rg_n816(0xFF000000);
		textView5.rg_n4573(0xFFFFFFFF);
		textView5.rg_n823(1);
		textView5.rg_n825(16);
		textView5.rg_n4366(true);
		textView5.rg_n26991 = "账户添加";
		android.widget.TextView tv5 = new android.widget.TextView(this);
		rg_wbk textView6 = new rg_wbk(this, tv5);
		textView6.onInitControlContent(this, null);
		textView6.rg_n4573(0xFFF6F6F6);
		rg_anzhzdylb rv2 = new rg_anzhzdylb(this);
		rg_zdylbk recordView3 = new rg_zdylbk(this, rv2);
		recordView3.onInitControlContent(this, null);
		recordView3.rg_n263(0xFFC0C0C0);
		recordView3.rg_n259(1);
		recordView3.rg_n4573(0xFFFFFFFF);
		android.widget.Button b1 = new android.widget.Button(this);
		rg_ann buttonView2 = new rg_ann(this, b1);
		buttonView2.onInitControlContent(this, null);
		buttonView2.rg_n760("取消");
		buttonView2.rg_n810(14.0);
		buttonView2.rg_n816(0xFF000000);
		buttonView2.rg_n4573(0xFFF6F6F6);
		buttonView2.rg_n26991 = "选择取消";
		accountSelector.rg_n760(data);
		str2 = String.valueOf(dateText.GetTextView().getText());
		// This keeps the first four characters of the date text as a prefix for the srrq LIKE
		// filters below. The date text must be at least four characters long, or substring throws
		// StringIndexOutOfBoundsException.
		str2 = str2.substring(0, 4);
		// The tag numbers given at registration come back to the handlers as nTagNumber: 11 for
		// the list, 12 for the settings label, 13 for the add label and 0 for the cancel button.
		recordView3.rl_zdylbk_n2635(new rg_zdylbk.re_n2635() {
			@Override
			public int dispatch(rg_zdylbk objSource, int nTagNumber, rg_dxshjkpxx objSource_Holder) {
				return buildRecordItem(objSource, nTagNumber, objSource_Holder);
			}
		}, 11);
		recordView3.rl_kpqzjjchl_n168(new rg_kpqzjjchl.re_n168() {
			@Override
			public int dispatch(rg_kpqzjjchl objSource, int nTagNumber, int nSource_Data) {
				return onRecordItemClick((rg_zdylbk)objSource, nTagNumber, nSource_Data);
			}
		}, 11);
		// Only the exact "选择账户" string gets the "账户" labels. Every other value, including "选择成员",
		// gets "人员".
		if (data.equals("选择账户")) {
			textView3.rg_n4396("账户");
			textView5.rg_n4396("账户");
		} else {
			textView3.rg_n4396("人员");
			textView5.rg_n4396("人员");
		}
		textView3.rl_wbk_n747(new rg_wbk.re_n747() {
			@Override
			public int dispatch(rg_wbk objSource, int nTagNumber) {
				return onLabelClicked(objSource, nTagNumber);
			}
		}, 12);
		textView3.rl_AndroidView_n4346(new AndroidView.re_n4346() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleViewEvent((rg_wbk)objSource, nTagNumber);
			}
		}, 12);
		textView5.rl_wbk_n747(new rg_wbk.re_n747() {
			@Override
			public int dispatch(rg_wbk objSource, int nTagNumber) {
				return onLabelClicked(objSource, nTagNumber);
			}
		}, 13);
		textView5.rl_AndroidView_n4346(new AndroidView.re_n4346() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleViewEvent((rg_wbk)objSource, nTagNumber);
			}
		}, 13);
		setWindowDim(0L);
		textView2.rg_n760(data);
		textView3.rg_n760("设置");
		textView5.rg_n760("添加");
		horizontalContainer2.rg_n4812(textView2, null);
		// The widths set here work with the 0.3 and 0.7 weights given to the two children, so the
		// title takes about 30% of the row and the action group takes about 70%.
		textView2.rg_n4617((int)rg_zyglq.rg_n12119(0.0));
		horizontalContainer2.rg_n2493(textView2, 0.3);
		horizontalContainer3.rg_n4812(imageView2, null);
		imageView2.rg_n4623((int)rg_zyglq.rg_n12119(13.0), (int)rg_zyglq.rg_n12119(13.0));
		imageView2.rg_n4610(-1, -1, (int)rg_zyglq.rg_n12119(5.0), -1);
		horizontalContainer3.rg_n4812(textView3, null);
		horizontalContainer3.rg_n4812(textView4, null);
		textView4.rg_n4623((int)rg_zyglq.rg_n12119(1.0), (int)rg_zyglq.rg_n12119(10.0));
		textView4.rg_n4610((int)rg_zyglq.rg_n12119(5.0), -1, (int)rg_zyglq.rg_n12119(5.0), -1);
		horizontalContainer3.rg_n4812(imageView3, null);
		imageView3.rg_n4623((int)rg_zyglq.rg_n12119(13.0), (int)rg_zyglq.rg_n12119(13.0));
		imageView3.rg_n4610(-1, -1, (int)rg_zyglq.rg_n12119(5.0), -1);
		horizontalContainer3.rg_n4812(textView5, null);
		horizontalContainer2.rg_n4812(horizontalContainer3, null);
		horizontalContainer3.rg_n4617((int)rg_zyglq.rg_n12119(0.0));
		horizontalContainer2.rg_n2493(horizontalContainer3, 0.7);
		orientationContainer4.rg_n4812(horizontalContainer2, null);
		horizontalContainer2.rg_n4620((int)rg_zyglq.rg_n12119(45.0));
		horizontalContainer2.rg_n4610((int)rg_zyglq.rg_n12119(23.0), -1, (int)rg_zyglq.rg_n12119(23.0), -1);
		orientationContainer4.rg_n4812(textView6, null);
		textView6.rg_n4620((int)rg_zyglq.rg_n12119(1.0));
		textView6.rg_n4610((int)rg_zyglq.rg_n12119(23.0), -1, (int)rg_zyglq.rg_n12119(23.0), -1);
		orientationContainer4.rg_n4812(recordView3, null);
		recordView3.rg_n4610((int)rg_zyglq.rg_n12119(23.0), (int)rg_zyglq.rg_n12119(1.0),
				(int)rg_zyglq.rg_n12119(23.0), (int)rg_zyglq.rg_n12119(1.0));
		orientationContainer4.rg_n4812(buttonView2, null);
		buttonView2.rg_n4620((int)rg_zyglq.rg_n12119(45.0));
		buttonView2.rl_AndroidView_n4346(new AndroidView.re_n4346() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return handleKeyClick((rg_ann)objSource, nTagNumber);
			}
		}, 0);
		buttonView2.rl_wbk_n747(new rg_wbk.re_n747() {
			@Override
			public int dispatch(rg_wbk objSource, int nTagNumber) {
				return onLabelClicked(objSource, nTagNumber);
			}
		}, 0);
		// Every call reuses the single popupWindow field and gives it newly built content.
		rg_dchrq.rg_n5269(popupWindow, orientationContainer4);
		rg_dchrq.rg_n5284(popupWindow, ViewGroup.LayoutParams.MATCH_PARENT);
		rg_dchrq.rg_n5279(popupWindow, ViewGroup.LayoutParams.WRAP_CONTENT);
		rg_dchrq.rg_n5274(popupWindow, 5.0);
		rg_dchrq.rg_n5264(popupWindow, new ColorDrawable(0xFFFFFFFF));
		rg_dchrq.rg_n5349(popupWindow);
		rg_dchrq.rg_n5343(popupWindow, categoryPanel, Gravity.BOTTOM, 0, 0);
		recordView3.rg_n2644().rg_n109();
		if (data.equals("选择账户")) {
			sql = "select a.zhdm,a.zhmc,";
			// The ye column is a net amount for each row: the sum of je where szlb='0' minus the
			// sum where szlb='1', limited to srrq values that start with str2 and rounded to 2
			// places. For example, 120.50 in and 30.25 out gives 90.25.
			sql += "(select round(sum(sr)-sum(zc),2)jy from(select sum(b.je)sr,0 zc from qm_srzc b ";
			sql += "where a.name=b.name and a.zhdm=b.zhdm and b.srrq like'" + str2 + "%' and b.szlb='0' ";
			sql += "union all select 0 sr,sum(b.je)zc from qm_srzc b ";
			sql += "where a.name=b.name and a.zhdm=b.zhdm and b.srrq like'" + str2 + "%' and b.szlb='1'))ye ";
			sql += "from qm_zhxx a ";
			// Only rows of category '0' are listed, ordered by code, so the list order follows the
			// code column and not the display name.
			sql += "where a.name='" + "99999999999" + "' and a.zhlb='0' order by a.zhdm";
		} else if (data.equals("选择成员")) {
			sql = "select a.rydm,a.rymc,";
			sql += "(select round(sum(sr)-sum(zc),2)jy from(select sum(b.je)sr,0 zc from qm_srzc b ";
			sql += "where a.name=b.name and a.rydm=b.rydm and b.srrq like'" + str2 + "%' and b.szlb='0' ";
			sql += "union all select 0 sr,sum(b.je)zc from qm_srzc b ";
			sql += "where a.name=b.name and a.rydm=b.rydm and b.srrq like'" + str2 + "%' and b.szlb='1'))ye ";
			sql += "from qm_ryxx a ";
			sql += "where a.name='" + "99999999999" + "' and a.rylb='0' order by a.rydm";
		}
		str1 = dl.querySql(sql);
		// The query result is treated as one record per line. Each line is passed to the list as
		// it stands, with no further splitting into columns here.
		String[] dlResult = str1.split("\n");
		for (int i = 0; i < dlResult.length; i++) {
			recordView3.rg_n2644().rg_n136(dlResult[i], -1);
		}
	}

	protected int onIdleDispatch(rg_jchlbk objSource, int nTagNumber, int nSource_Data) {
		return 0;
	}

	protected int onSearchTextChanged(rg_bjk objSource, int nTagNumber) {
		// Only changes to accentBar toggle the clear button. Events from any other source are
		// ignored.
		if (objSource == accentBar) {
			String text1 = String.valueOf(accentBar.GetTextView().getText());
			if (text1.length() > 0) {
				clearButton.rg_n4389(View.VISIBLE);
			} else {
				// INVISIBLE keeps the button's space in the layout, so the field beside it does
				// not shift while the user types or clears the text.
				clearButton.rg_n4389(View.INVISIBLE);
			}
		}
		return 0;
	}

	protected int onLabelClicked(rg_wbk objSource, int nTagNumber) {
		if (objSource == amountInput) {
		}
		return 0;
	}

	protected int onInputFocusChanged(rg_bjk objSource, int nTagNumber, boolean objSource_Text) {
		return 0;
	}


}

package app.xiong;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import hsh.Java.jb.SocketClient;
import hsh.Java.jb.Strings;
import app.ui.ActivityLauncher;
import app.ui.BaseWindowActivity;
import app.ui.ButtonView;
import app.ui.ChoiceDialog;
import app.ui.Clock;
import app.ui.ContainerLayout;
import app.ui.GridControl;
import app.ui.ImageControl;
import app.ui.ListControl;
import app.ui.ProgressDialogControl;
import app.ui.UiThreads;
import hsh.anzh.shb.device.PhoneStateMonitor;
import app.piechart.PieChartControl;
import app.piechart.PieChartDataSetters;
import app.piechart.SliceCollectionUtils;
import app.piechart.SliceValueSetters;
import app.piechart.ChartDataSetters;
import java.util.ArrayList;
import java.util.List;

import lecho.lib.hellocharts.formatter.SimplePieChartValueFormatter;
import lecho.lib.hellocharts.model.PieChartData;
import lecho.lib.hellocharts.model.SliceValue;

public class AccountHomeActivity extends BaseWindowActivity {

	protected ListControl accountListView;
	protected ListControl dailyItemType;
	protected ListControl categoryItemType;
	protected PieChartControl expensePieChartView;
	protected ProgressDialogControl dialog1;
	protected String phoneNumber="";
	protected int statusBarColor=-15375971;

	/**
	 * 加载月度统计数据：每日收支列表和本月支出类别饼图
	 * @param iCalcType 统计类型，为0时才加载
	 * @param endDate 日期，取前7位（年-月）作为统计月份
	 */
	protected void loadMonthlyStats(int iCalcType,String endDate) {
		String sql;
		String[] rows, r;
		String szlb,spsj,lbmc,bz,id;
		String month,day,lb;
		String text,je;
		String[] p;
		String strWhere="";
		double dblTotal=0,dblPercent;
		int nRows;//循环

		AppDatabase objSource =new AppDatabase();
		IconMapper iconMapper=new IconMapper();
		DateFileUtil objDFU=new DateFileUtil();

		if(iCalcType==0) {
			//每日收支列表
			strWhere +=" and srrq like'" + endDate.substring(0,7)+"%'";
			sql = "select srrq,round(sum(sr),2)sr,round(sum(zc),2)zc from(" +
					"select srrq,sum(je)sr,0 zc from qm_srzc a where a.name='" +
					phoneNumber + "' " + strWhere + " and szlb='0' group by srrq " +
					"union all " +
					"select srrq,0 sr,sum(je)zc from qm_srzc a where a.name='" +
					phoneNumber + "' " + strWhere + " and szlb='1' group by srrq) " +
					"group by srrq order by srrq desc";
			text = objSource.querySql(sql);
			rows = text.split("\n", 0);
			int count=0;
			dailyItemType.getAdapter().clear();
			for(int i=0; i<rows.length && count<=6; i++){
				r = rows[i].split("\\|", 0);
				if(r.length >= 3){
					spsj = Strings.right(r[0], 5);
					//月
					month = spsj.substring(0, 2);
					month=String.valueOf(Strings.parseInt(month));
					//日
					day = Strings.right(spsj, 2);
					day=String.valueOf(Strings.parseInt(day));
					text = month+ "月" + day + "日  " +DateFileUtil.getWeekdayName(r[0]);
					je = String.format("%,.2f", Strings.parseDouble(r[1]));
					bz = String.format("%,.2f", Strings.parseDouble(r[2]));
					lb="0";
					szlb="0";
					dailyItemType.getAdapter().add(text + "\n" + je + "\n" + bz+ "\n" + lb+ "\n" + szlb, -1);
					count++;

					//当天交易单列表
					strWhere =" and a.srrq like'"+r[0]+ "%'";
					sql="";
					sql+="select (select b.lbmc from qm_szlb b where b.name=a.name and b.lbdm=a.lbdm)szlb," +
							"(select c.zhmc from qm_zhxx c where c.name=a.name and c.zhlb='0' and c.zhdm=a.zhdm)dyzh," +
							"je,bz1,";
					sql+="(select d.rymc from qm_ryxx d where d.name=a.name and d.rydm=a.rydm)dyry,a.lbdm,a.szlb,a.srrq,a.id " +
							"from qm_srzc a where a.name='"+ phoneNumber+"' "+strWhere+" order by id desc";
					text = objSource.querySql(sql);
					p = text.split("\n", 0);
					for (nRows = 0; nRows < p.length && count<=6; nRows++) {
						r = p[nRows].split("\\|", 0);
						if (r.length >= 7) {
							//收支类别名称
							lbmc=r[0];
							bz = r[3];
							if(!bz.equals("")){
								bz=objDFU.decrypt(r[3]);
							}
							text=r[4]+" ("+r[1]+") "+bz;
							if(r[6].equals("0")){
								je="+"+String.format("%.2f", Strings.parseDouble(r[2]));
							}else{
								je="-"+String.format("%.2f", Strings.parseDouble(r[2]));
							}
							lb=r[5];
							id=r[8];
							dailyItemType.getAdapter().add(lbmc + "\n" + text + "\n" + je + "\n" + lb+ "\n" + id, -1);
							count++;
						}
					}
				}
			}

			//本月支出类别统计
			List<SliceValue> sliceList1 = new ArrayList<SliceValue>();
			categoryItemType.getAdapter().clear();
			strWhere =" and srrq like'"+endDate.substring(0,7)+"%'";
			dblTotal=0;
			sql="";
			sql+="select (select b.lbmc from qm_szlb b " +
					"where b.name=a.name and b.lbdm=a.lbdm)szlb,a.je,a.lbdm " +
					"from (select sum(je)je,a.lbdm,a.name from qm_srzc a where a.name='" +
					phoneNumber + "' "+strWhere+" and szlb='1' group by name,lbdm)a " +
					"order by a.je desc";
			text = objSource.querySql(sql);
			p = text.split("\n", 0);
			//先求出支出总额，用于计算各类别占比
			for (nRows = 0; nRows < p.length; nRows++) {
				r = p[nRows].split("\\|", 0);
				if (r.length >= 3) {
					dblTotal+=Strings.parseDouble(r[1]);
				}
			}
			for (nRows = 0; nRows < p.length; nRows++) {
				r = p[nRows].split("\\|", 0);
				if (r.length >= 3) {
					//类别名称
					text = r[0];
					//金额
					je = r[1];
					bz = r[2];
					categoryItemType.getAdapter().add(text + "\n" + je + "\n" + bz, -1);
					SliceValue sliceValue=new SliceValue();
					SliceValueSetters.setSliceColor(sliceValue,iconMapper.getCategoryColor(bz));
					//设定百分比
					dblPercent=Strings.parseDouble(je) / dblTotal * 100;
					dblPercent= objDFU.roundTo(dblPercent,2);
					sliceValue.setTarget((float)dblPercent);
					sliceValue.setLabel(text + String.valueOf(dblPercent)+"%");
					SliceCollectionUtils.addSlice(sliceList1,sliceValue);
				}
			}
			PieChartData pieChartData=new PieChartData(sliceList1);
			SimplePieChartValueFormatter pieFormatter=new SimplePieChartValueFormatter(1);
			PieChartDataSetters.setFormatter(pieChartData,pieFormatter);
			PieChartDataSetters.setLabels(pieChartData,false);
			PieChartDataSetters.setLabelsOutside(pieChartData,true);
			ChartDataSetters.setValueLabelTextSize(pieChartData,8);
			ChartDataSetters.setValueLabelsColor(pieChartData,Color.WHITE);
			PieChartDataSetters.setCenterText1(pieChartData,String.format("%.2f",dblTotal));
			PieChartDataSetters.setCenterText1FontSize(pieChartData,12);
			PieChartDataSetters.setCenterText1Color(pieChartData,Color.BLACK);
			PieChartDataSetters.setCenterText2(pieChartData,"总支出");
			PieChartDataSetters.setCenterText2FontSize(pieChartData,10);
			PieChartDataSetters.setCenterText2Color(pieChartData,Color.GRAY);
			PieChartDataSetters.setCenterCircleEnabled(pieChartData,true);
			PieChartDataSetters.setSlicesSpacing(pieChartData,1);
			PieChartDataSetters.setCenterCircleColor(pieChartData,Color.WHITE);
			PieChartDataSetters.setCenterCircleScale(pieChartData,0.7);

			expensePieChartView.setInteractive2(true);
			expensePieChartView.setValueSelectionEnabled2(true);
			expensePieChartView.setChartData(pieChartData);
			expensePieChartView.startDataAnimation2();
		}
	}

	// 布局/按钮/图片引用
	protected ContainerLayout aboutRowLayout, label21, bottomBar;
	protected ImageControl avatarImage;
	protected ButtonView loginButton;

	// ===== 子界面返回结果 =====
	@Override
	public void handleActivityResult(int requestCode, int resultCode, Intent data) {
		String text;
		int imgId;
		imgId= R.drawable.user_ydl;
		int imgId1= R.drawable.user_wdl;
		text=data.getExtras().getString("收支统计","");
		if(text.equals("更新")){
			loadMonthlySummary();
		}else {
			text=data.getExtras().getString("用户登录","");
			if (!text.equals("00000")) {
				phoneNumber=text;
				phoneNumber="99999999999";
				loginButton.setText(phoneNumber);
				loginButton.setEnabled(false);
				// 设置头像
				avatarImage.setBackgroundResource(imgId);
			} else {
				loginButton.setText("注册/登录");
				loginButton.setEnabled(true);
				// 设置头像
				avatarImage.setBackgroundResource(imgId1);
			}
		}
		super.handleActivityResult(requestCode,resultCode,data);
	}

	// ===== 返回键处理 =====
	private static long lastActionTime;

	@Override
	public boolean handleBackPressed() {
		// 有子页面显示时返回主页；否则两秒内再按一次才不拦截（退出）
		boolean consumed = true;

		if (bottomBar.GetView().getVisibility() != View.VISIBLE
				&& aboutRowLayout.GetView().getVisibility() != View.VISIBLE
				&& label21.GetView().getVisibility() != View.VISIBLE) {
			if (Clock.now(true) - lastActionTime > 2000) {
				UiThreads.showMessage("再按一次退出", false);
				lastActionTime = Clock.now(true);
			} else {
				consumed = false;
			}
		} else {
			showPage(0);
		}
		return consumed;
	}

	// ===== 列表点击事件 =====
	protected int handleListClick(ListControl list, int action, int position) {
		switch (action){
			case 11:
				String text;
				String[] parts = String.valueOf(list.getAdapter().getItem(position)).split("\n", 0);
				if(parts.length>=4){
					text=parts[3];
					list.setContentDescription(text);
				}
				else{
					list.setContentDescription("");
				}
				break;
			default:
				if (list == accountListView) {
					openAssetDetail(String.valueOf(list.getAdapter()
									.getItem(position)),
							"3");

					// 每日收支列表：点击交易单跳转详情
				} else if (list == dailyItemType) {
					Bundle d;
					String x, lb,szlb;
					String[] rows;
					x = String.valueOf(list.getAdapter().getItem(position));
					rows = x.split("\n", 0);
					if(rows.length>=5) {
						lb=rows[3];
						szlb=rows[4];
						if(!lb.equals("0") || !szlb.equals("0")) {
							//不是每日汇总行
							d = new Bundle();
							//状态栏背景色
							d.putInt("状态栏背景色",statusBarColor);
							//手机号
							d.putString("手机号",phoneNumber);
							//单据来源对象
							d.putString("单据来源对象", "0");
							//单据来源数据
							d.putString("单据来源数据",x);
							//打开界面
							ActivityLauncher.sStartNewActivity(this,
									TransactionDetailActivity.class, d, 0, 0);
						}
					}
				}
		}
		return 0;
	}

	protected int handleItemAction(GridControl item, int action, int position) {
		return 0;
	}

	protected int handleItemSwipe(GridControl item, int action, int position) {
		return 0;
	}

	// ===== 上传数据到云端 =====
	protected void uploadDataToCloud(ChoiceDialog dialog) {
		dialog.dismiss();
		SocketClient objSource = new SocketClient();
		PhoneStateMonitor phone = new PhoneStateMonitor();
		// 修改提示文本
		dialog1.setMessage2("正在上传数据到云端");
		// 显示提示框
		dialog1.show();

		dialog1.setMaxProgress(6);
		dialog1.setProgressValue(0);

		String address;
		address = phone.getDeviceIdentifier();

		// 启动线程，事件交给 handleDownloadMessage 处理
		objSource.setDispatcher(new SocketClient.Dispatcher() {
			@Override
			public int dispatch(SocketClient objSource, int nTagNumber,
								Object arg1, Object arg2) {
				return handleDownloadMessage(objSource, nTagNumber, arg1, arg2);
			}
		}, 2);
		objSource.execute(address, null);
	}

	// ===== 上传所有数据到云端 =====
	protected void uploadAllData(String phone) {
		AppDatabase objSource = new AppDatabase();
		HttpQueryClient objHQC = new HttpQueryClient();

		// 单引号转义，避免拼接SQL被注入
		String npName = phone == null ? null : phone.replace("'", "''");
		String sql;
		String exportInsertSql, text;

		// 删除云端记录
		text = objHQC.submitQuery("delete from qm_jz_jczl where name='"
				+ npName + "' and zlfl in('0','1','2','3')");

		if (text.equals("OK")) {

			// 设置进度条为1
			dialog1.setProgressValue(1);
			// 导出人员信息
			sql = "select '"
					+ npName
					+ "'name,"
					+
					// 0=人员信息
					"'0'fl,rydm,rylb,rymc,bz,"
					+ "''bz2,''bz3,''bz4,''bz5,"
					+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
					//本地数据
					"from qm_ryxx where name='99999999999' order by rylb,rydm";
			exportInsertSql = objSource.exportInserts(sql, "qm_jz_jczl");

			// 上传
			text = objHQC.submitQuery(exportInsertSql);
			if (!text.equals("OK")) {
				showError("人员信息同步上传失败！\n" + text);
			} else {
				// 设置进度条为2
				dialog1.setProgressValue(2);
				// 导出收支类别
				sql = "select '"
						+ npName
						+ "'name,"
						+
						// 1=收支类别
						"'1'fl,lbdm,lb,lbmc,"
						+ "bz1,bz2,''bz3,''bz4,''bz5,"
						+

						"datetime(CURRENT_TIMESTAMP,'localtime') " +
						//本地数据
						"from qm_szlb where name='99999999999' order by lb,lbdm";
				exportInsertSql = objSource.exportInserts(sql, "qm_jz_jczl");

				// 上传
				text = objHQC.submitQuery(exportInsertSql);
				if (!text.equals("OK")) {
					showError("收支类别同步上传失败！\n" + text);
				} else {
					// 设置进度条为3
					dialog1.setProgressValue(3);
					// 导出账户信息
					sql = "select '"
							+ npName
							+ "'name,"
							+
							// 2=账户信息
							"'2'fl,zhdm,zhlb,zhmc,bz,"
							+ "''bz2,''bz3,''bz4,''bz5,"
							+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
							//本地数据
							"from qm_zhxx where name='99999999999' order by zhlb,zhdm";
					exportInsertSql = objSource.exportInserts(sql, "qm_jz_jczl");

					// 上传
					text = objHQC.submitQuery(exportInsertSql);
					if (!text.equals("OK")) {
						showError("账户信息同步上传失败！\n" + text);
					} else {
						// 设置进度条为4
						dialog1.setProgressValue(4);
						// 导出颜色
						sql = "select '"
								+ npName
								+ "'name,"
								+
								// 3=颜色
								"'3'fl,ysdm,'0'yslb,ysmc,bz,"
								+ "''bz2,''bz3,''bz4,''bz5,"
								+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
								//本地数据
								"from qm_ysb where name='99999999999' order by ysdm";

						exportInsertSql = objSource
								.exportInserts(sql, "qm_jz_jczl");

						// 上传
						text = objHQC.submitQuery(exportInsertSql);
						if (!text.equals("OK")) {
							showError("颜色信息同步上传失败！\n" + text);
						} else {
							// 设置进度条为5
							dialog1.setProgressValue(5);
							// 删除云端记录
							text = objHQC.submitQuery("delete from qm_jz_srzc where name='"
									+ npName + "'");

							if (text.equals("OK")) {

								// 导出收支数据
								sql = "select id,'"
										+ npName
										+ "'name,szlb,lbdm,zhdm,"
										+ "srrq,je,rydm,zp,wz,"
										+ "bz1,bz2,bz3,bz4,bz5,"
										+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
										//本地数据
										"from qm_srzc where name='"+phoneNumber+"' order by id";
								exportInsertSql = objSource.exportInserts(sql,
										"qm_jz_srzc");

								// 上传
								text = objHQC.submitQuery(exportInsertSql);
								if (!text.equals("OK")) {
									showError("收入支出数据同步上传失败！\n" + text);
								} else {
									// 设置进度条为6
									dialog1.setProgressValue(6);
									// 删除云端记录
									text = objHQC
											.submitQuery("delete from qm_jz_bwl where name='"
													+ npName + "'");

									if (text.equals("OK")) {
										// 导出备忘录数据
										sql = "select id,'"
												+ npName
												+ "'name,djrq,nr,djsj,"
												+

												"bz1,bz2,bz3,bz4,bz5,"
												+ "datetime(CURRENT_TIMESTAMP,'localtime') " +
												//本地数据
												"from qm_bwl where name='"+phoneNumber+"' order by id";
										exportInsertSql = objSource
												.exportInserts(sql, "qm_jz_bwl");

										// 上传
										text = objHQC.submitQuery(exportInsertSql);
										if (!text.equals("OK")) {
											showError("备忘录数据同步上传失败！\n"
													+ text);
										}
									} else {
										showError("备忘录数据同步上传失败！\n"
												+ text);
									}
								}
							} else {
								showError("收入支出数据同步上传失败！\n" + text);
							}
						}
					}
				}
			}
		} else {
			showError("基础资料同步上传失败！\n" + text);
		}
	}

}

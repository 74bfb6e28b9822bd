package app.xiong;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Environment;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import hsh.Java.jb.rg_rll;
import hsh.Java.jb.rg_wjdxczl;
import app.media.picker.rg_jtxjl;
import app.ui.AndroidView;
import app.ui.rg_ann;
import app.ui.rg_anzh5mbtbschk;
import app.ui.rg_chk;
import app.ui.rg_dchrq;
import app.ui.rg_dchrqshjl;
import app.ui.rg_dshdhkl;
import app.ui.rg_rjxzdhkl;
import app.ui.rg_tpk;
import app.ui.rg_wbk;
import app.ui.rg_wtl;
import app.ui.rg_xxbjq;
import app.ui.rg_zyglq;

import java.io.File;

public class AccountSelectActivity extends rg_anzh5mbtbschk {

    protected rg_xxbjq closeButton;

    protected rg_xxbjq saveButton;

    protected rg_xxbjq addRow;

    protected rg_xxbjq bottomRow;

    protected rg_wbk incomeTab;

    protected rg_wbk edit3;

    protected rg_xxbjq expenseTab;

    protected rg_wbk expenseLabel;

    protected rg_wbk edit5;

    protected rg_xxbjq categoryPanel;

    protected rg_xxbjq categoryIcon;

    protected rg_wbk categoryLabel;

    protected rg_wbk amountInput;

    protected rg_xxbjq categoryPickerPanel;

    protected rg_xxbjq categoryRowC;

    protected rg_xxbjq memberButton;

    protected rg_xxbjq accountButton;

    protected rg_xxbjq attachRow;

    protected rg_xxbjq accountPickerPanel;

    protected rg_xxbjq attachmentPanelHideButton;

    protected rg_tpk attachmentView1;

    protected rg_wbk attachmentLabel1;

    protected rg_wbk attachmentLabel2;

    protected rg_tpk attachmentView3;

    protected rg_wbk attachmentLabel3;

    protected rg_tpk attachmentView2;

    protected rg_wbk attachmentLabel4;

    protected rg_tpk attachmentView4;

    protected PopupWindow attachmentPopup = new PopupWindow();

    protected rg_jtxjl activityResultHandler = new rg_jtxjl();
    /**
     * Slot number 1 to 4 recorded when the popup opens and read by the picker callbacks. 0 means
     * no slot, and those callbacks then do nothing.
     */
    protected int attachmentIndex = 0;

    protected String phoneNumber = "";

    protected int handleViewEvent(rg_wbk source, int tag) {
        if (source == amountInput) {
            categoryPickerPanel.rg_n4389(0);
        } else if (source == attachmentLabel1) {
            showAttachmentPopup(1);
        } else if (source == attachmentLabel3) {
            showAttachmentPopup(2);
        } else if (source == attachmentLabel2) {
            showAttachmentPopup(3);
        } else if (source == attachmentLabel4) {
            showAttachmentPopup(4);
        } else if (tag == 12) {
            // String.valueOf on a null content description yields the text "null", which would
            // then be passed on as the category.
            String c = String.valueOf(source.GetView().getContentDescription());
            startCategoryActivity("设置", c);
        } else if (tag == 13) {
            String c = String.valueOf(source.GetView().getContentDescription());
            startCategoryActivity("添加", c);
        }

        return 0;
    }

    protected void startCategoryActivity(String string, String c) {
        Bundle bundle = new Bundle();
        // Both branches build the same bundle and start the same activity with request code 12.
        // Only the value put under the second key differs. Any other action string starts nothing.
        if (string.equals("设置")) {
            bundle.putString("手机号", phoneNumber);
            bundle.putString("添加设置", string);
            bundle.putString("收支类别", c);
            rg_chk.sStartNewActivity(this, AccountStaffActivity.class, bundle, 12, 0);
        } else if (string.equals("添加")) {
            bundle.putString("手机号", phoneNumber);
            bundle.putString("添加设置", string);
            bundle.putString("收支类别", c);
            rg_chk.sStartNewActivity(this, AccountStaffActivity.class, bundle, 12, 0);
        }
    }


    protected void showAttachmentPopup(final int attachment) {
        rg_xxbjq popupLayout = new rg_xxbjq(this, new LinearLayout(this));
        popupLayout.onInitControlContent(this, null);
        popupLayout.rg_n2464(1);
        final rg_ann selectPicture = new rg_ann(this, new Button(this));
        selectPicture.onInitControlContent(this, null);
        selectPicture.rg_n760("从相册选择");
        selectPicture.rg_n810((double) 14);
        selectPicture.rg_n816((int) -16777216);
        selectPicture.rg_n4573((int) -1);
        selectPicture.rg_n26991 = "附件从相册选择";
        final rg_ann takePicture = new rg_ann(this, new Button(this));
        takePicture.onInitControlContent(this, null);
        takePicture.rg_n760("手机拍摄");
        takePicture.rg_n810((double) 14);
        takePicture.rg_n816((int) -16777216);
        takePicture.rg_n4573((int) -1);
        takePicture.rg_n26991 = "附件手机拍摄";
        final rg_ann cancel = new rg_ann(this, new Button(this));
        cancel.onInitControlContent(this, null);
        cancel.rg_n760("取消");
        cancel.rg_n810((double) 14);
        cancel.rg_n816((int) -16777216);
        cancel.rg_n4573((int) -592138);
        cancel.rg_n26991 = "附件取消";
        // Dims the window to 0.6 while the popup is up. onPopupDismiss restores it to full
        // opacity.
        setWindowDim((long) 0);
        popupLayout.rg_n4812(selectPicture, null);
        selectPicture.rg_n4610((int) -1, (int) -1, (int) -1, (int) 1);
        popupLayout.rg_n4812(takePicture, null);
        popupLayout.rg_n4812(cancel, null);
        cancel.rg_n4620((int) rg_zyglq.rg_n12119((double) 45));
        selectPicture.rl_AndroidView_n4346(new AndroidView.re_n4346() {
            @Override
            public int dispatch(AndroidView androidView, int i) {
                return handleKeyClick((rg_ann) androidView, i);
            }
        }, (int) 0);
        selectPicture.rl_wbk_n747(new rg_wbk.re_n747() {
            @Override
            public int dispatch(rg_wbk textControl, int i) {
                return onLabelClicked(textControl, i);
            }
        }, (int) 0);
        takePicture.rl_AndroidView_n4346(new AndroidView.re_n4346() {
            @Override
            public int dispatch(AndroidView androidView, int i) {
                return handleKeyClick((rg_ann) androidView, i);
            }
        }, (int) 0);
        takePicture.rl_wbk_n747(new rg_wbk.re_n747() {
            @Override
            public int dispatch(rg_wbk textControl, int i) {
                return onLabelClicked(textControl, i);
            }
        }, (int) 0);
        cancel.rl_AndroidView_n4346(new AndroidView.re_n4346() {
            @Override
            public int dispatch(AndroidView androidView, int i) {
                return handleKeyClick((rg_ann) androidView, i);
            }
        }, (int) 0);
        cancel.rl_wbk_n747(new rg_wbk.re_n747() {
            @Override
            public int dispatch(rg_wbk textControl, int i) {
                return onLabelClicked(textControl, i);
            }
        }, (int) 0);
        // Must be set before the popup is shown, because the album or camera result arrives later
        // and only this field tells it which slot to fill.
        this.attachmentIndex = attachment;
        rg_dchrq.rg_n5269(attachmentPopup, popupLayout);
        rg_dchrq.rg_n5284(attachmentPopup, (int) -1);
        rg_dchrq.rg_n5279(attachmentPopup, (int) -2);
        rg_dchrq.rg_n5274(attachmentPopup, 5.0d);
        rg_dchrq.rg_n5264(attachmentPopup, new ColorDrawable(-592138));
        rg_dchrq.rg_n5349(attachmentPopup);
        rg_dchrq.rg_n5343(attachmentPopup, categoryPanel, 80, (int) 0, (int) 0);

    }

    public void setWindowDim(final long show) {
        WindowManager.LayoutParams setDim = getWindow().getAttributes();
        // Only 0 dims the window. Every other value restores alpha 1.0.
        if (show == 0) {
            setDim.alpha = 0.6f;
        } else {
            setDim.alpha = 1.0f;
        }
        getWindow().setAttributes(setDim);
    }

    protected int onPopupDismiss(rg_dchrqshjl eventSource, int i) {
        setWindowDim(1);
        return 0;
    }

    protected int onPhotoChoiceResult(rg_dshdhkl dialog, int tag, int value)// 两处操作，1.调用手机照相机，2.调用手机相册文件
    {
        // Only tag 1 is handled. The value -1 starts a camera capture, -2 opens the album, and
        // anything else is ignored.
        if (tag == 1) {
            if (value == -1) {
                rg_rll dat = new rg_rll();
                dat.getTime();
                // The name pattern goes down to milliseconds, so captures taken within the same
                // second get distinct files.
                String strDateFormat = "yyyyMMddHHmmssSSS";
                String filename = dat.rg_n46321(strDateFormat) + ".jpg";
                // Creates the attachment folder before the camera is launched, because the capture
                // path below points inside it.
                File pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                if (!pathFile.exists()) {
                    pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                    pathFile.mkdir();
                }
                String pathImg = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj/" + filename;

                activityResultHandler.rg_n42023(pathImg, this);
            } else {
                if (value == -2) {
                    // The album branch also ensures the folder exists, since showAttachmentPreview
                    // may later write a re-encoded copy there.
                    File pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                    if (!pathFile.exists()) {
                        pathFile = new File(Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj");
                        pathFile.mkdir();
                    }
                    activityResultHandler.rg_n42038(this);
                }
            }
        }
        return 0;
    }

    protected void showAttachmentPreview(String str, rg_tpk imageControl, rg_wbk label) {
        File file = new File(str);
        long fileLength = file.length();
        String[] fileSplit = str.split("\\/", 0);
        String nameSplit = fileSplit[fileSplit.length - 1];
        byte[] inputBytes = null;
        String newFile = "";
        DateFileUtil.formatFileSize(fileLength);
        int a = 0;
        long b = 0;
        // Sorts the size into a unit (a: 0 bytes, 1 KB, 2 MB, 3 GB) and a truncated count in that
        // unit (b). File.length() returns 0 for a missing file, which lands in the bytes branch.
        if (fileLength < 1024L) {
            a = 0;
            b = fileLength;
        } else if (fileLength < 1024L * 1024L) {
            a = 1;
            b = fileLength / 1024L;
        } else if (fileLength < 1024L * 1024L * 1024L) {
            a = 2;
            b = fileLength / (1024L * 1024L);
        } else {
            a = 3;
            b = fileLength / (1024L * 1024L * 1024L);
        }
        // Keeps the file as it is when the whole-unit count is below 2 in any unit, so anything
        // under 2 MB is used directly. For example, 1.9 MB gives a=2 and b=1 and is kept, 3 MB
        // gives b=3 and is re-encoded with 20, and 7 MB is re-encoded with 10.
        if (a < 2 || b < 2) {

            inputBytes = rg_wjdxczl.rg_n25486(str);
            newFile = str;

        } else {

            byte[] b1 = rg_wjdxczl.rg_n25486(str);
            Bitmap inputImage = rg_wtl.rg_n1564(b1, 0, -1, -1);
            // The re-encoded copy goes into the qmjzszfj folder under the source's last path
            // segment. A source file of the same name already in that folder is overwritten.
            newFile = Environment.getExternalStorageDirectory().getPath() + "/qmjzszfj/" + nameSplit;
            int i = 20;
            if (b >= 5) {
                i = 10;
            } else {
                i = 20;
            }
            inputBytes = BitmapEncoder.encode(inputImage, 0, i);
            rg_wjdxczl.rg_n25494(newFile, inputBytes, true);
            File file1 = new File(newFile);
            // Reads the length again so the size stored on the image control is the written
            // copy's, not the original's.
            fileLength = file1.length();
        }
        imageControl.rg_n7096(inputBytes);
        imageControl.rg_n7080(4);
        imageControl.rg_n4396(newFile);
        imageControl.rg_n4414(String.valueOf(fileLength));
        label.rg_n4389(8);
        imageControl.rg_n4389(0);
        // Closes the popup once the chosen image is shown, so the same slot is not picked twice
        // from one popup.
        rg_dchrq.rg_n5322(attachmentPopup);
    }


    /**
     * Receives the album result. It fills the slot recorded by showAttachmentPopup.
     */
    protected int onAlbumImageChosen(rg_jtxjl picker, int code, String path) {
        if (attachmentIndex == 1) {
            showAttachmentPreview(path, attachmentView1, attachmentLabel1);
        } else if (attachmentIndex == 2) {
            showAttachmentPreview(path, attachmentView2, attachmentLabel3);
        } else if (attachmentIndex == 3) {
            showAttachmentPreview(path, attachmentView3, attachmentLabel2);
        } else if (attachmentIndex == 4) {
            showAttachmentPreview(path, attachmentView4, attachmentLabel4);
        }

        return 0;
    }

    /**
     * Same slot table as onAlbumImageChosen. Keep the two in step.
     */
    protected int onFileChosen(rg_jtxjl picker, int code, String path) {
        if (attachmentIndex == 1) {
            showAttachmentPreview(path, attachmentView1, attachmentLabel1);
        } else if (attachmentIndex == 2) {
            showAttachmentPreview(path, attachmentView2, attachmentLabel3);
        } else if (attachmentIndex == 3) {
            showAttachmentPreview(path, attachmentView3, attachmentLabel2);
        } else if (attachmentIndex == 4) {
            showAttachmentPreview(path, attachmentView4, attachmentLabel4);
        }

        return 0;
    }

    protected int handleControlClick(rg_xxbjq source, int nTagNumber_0) {
        if (source == categoryRowC) {
            rg_rll cal = new rg_rll();
            rg_rjxzdhkl datePick = rg_rjxzdhkl.rg_n5140(this, cal.rg_n46260(1), cal.rg_n46260(2), cal.rg_n46260(5));
            datePick.rg_n5056();
            datePick.rl_dshdhkl_n5101(new rg_dshdhkl.re_n5101() {
                @Override
                public int dispatch(rg_dshdhkl dialog, int i, int i2) {
                    return onPhotoChoiceResult(dialog, i, i2);
                }
            }, 0);

            datePick.rl_rjxzdhkl_n5149(new rg_rjxzdhkl.re_n5149() {
                @Override
                public int dispatch(rg_rjxzdhkl picker, int what, int year, int month, int dayOfMonth) {
                    return onDateSet(picker, what, year, month, dayOfMonth);
                }
            }, 0);
        } else if (source == accountButton) {

            // A View visibility of 0 is VISIBLE. The account and member selectors first collapse
            // the open attachment area before showing their list.
            if (attachmentPanelHideButton.GetView().getVisibility() == 0) {
                accountPickerPanel.rg_n4389(0);
                attachmentPanelHideButton.rg_n4389(8);
            }

            showSelector("选择账户");
        } else if (source == memberButton) {

            if (attachmentPanelHideButton.GetView().getVisibility() == 0) {
                accountPickerPanel.rg_n4389(0);
                attachmentPanelHideButton.rg_n4389(8);
            }

            showSelector("选择成员");
        } else if (source == closeButton) {
            showStatistics();
        } else if (source == bottomRow) {
            // The income and expense branches mirror each other: default category, its colour
            // code, and which of edit3 or edit5 is shown. Changing one branch needs the matching
            // change in the other.
            categoryPanel.rg_n4389(0);
            incomeTab.rg_n816(-65536);
            expenseLabel.rg_n816(-16777216);
            edit3.rg_n4573(-65536);
            edit3.rg_n4389(0);
            edit5.rg_n4389(4);
            categoryLabel.rg_n760("工资");
            loadCategories("收入");
            IconMapper getCategoryColor = new IconMapper();
            categoryIcon.rg_n4573(getCategoryColor.getCategoryColor("001"));
        } else if (source == expenseTab) {
            categoryPanel.rg_n4389(0);
            expenseLabel.rg_n816(-65536);
            incomeTab.rg_n816(-16777216);
            edit3.rg_n4389(4);
            edit5.rg_n4389(0);
            edit5.rg_n4573(-65536);
            categoryLabel.rg_n760("餐饮");
            loadCategories("支出");
            IconMapper Mapper1 = new IconMapper();
            categoryIcon.rg_n4573(Mapper1.getCategoryColor("101"));
        } else if (source == addRow) {
            saveRecord();
        } else if (source == attachRow) {
            // Toggles between the two panels, so that one of them is always shown and the other
            // hidden.
            if (attachmentPanelHideButton.GetView().getVisibility() == 0) {
                accountPickerPanel.rg_n4389(0);
                attachmentPanelHideButton.rg_n4389(8);
            } else {
                accountPickerPanel.rg_n4389(8);
                attachmentPanelHideButton.rg_n4389(0);
            }
        } else if (source == saveButton) {
            resetForm();
        }

        return 0;

    }
}

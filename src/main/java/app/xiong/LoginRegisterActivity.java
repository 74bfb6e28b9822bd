/*
 * Builds a single window that hosts three forms (login, registration and password reset) over one
 * inflated layout, and hands the chosen account back to whoever opened it. onInitAndroidActivity
 * wraps every layout view in an app.ui control and routes all clicks and text edits to four
 * dispatcher methods. Each dispatcher picks its branch by comparing the source object with the
 * fields by identity. The forms are swapped by setting one GONE and another VISIBLE, and the
 * submit and send-code buttons are enabled only while a phone field holds exactly 11 characters.
 * Account checks run as SQL text through HttpQueryClient, and the window ends by setting result
 * code 1 under the key 用户登录 and closing.
 */
package app.xiong;

import android.text.InputType;
import android.view.View;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import hsh.Java.jb.SocketConnection;
import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.PushButton;
import app.ui.AndroidWindow;
import app.ui.EditBox;
import app.ui.PictureBox;
import app.ui.TextBox;
import app.ui.LinearBox;
import app.ui.UiThread;
import app.ui.StateColorList;

/**
 * 用户登录、注册与找回密码窗口。
 */
public class LoginRegisterActivity extends AndroidWindow {
	//----------------界面成员变量定义部份----------------------
	protected LinearBox rootContainer;
	/**
	 * The header, tab and row containers declared here all get click handlers that route to
	 * onGuestLoginClicked. That method acts only for guestLoginLayout, so taps on the others
	 * return 0 and change nothing.
	 */
	protected LinearBox headerLayout;
	protected LinearBox guestLoginLayout;
	protected PictureBox backIcon;
	protected TextBox titleText;
	protected LinearBox loginTabLayout;
	protected PictureBox loginTabIcon;
	protected LinearBox loginPanelLayout;
	protected LinearBox registerTabLayout;
	protected PictureBox registerTabIcon;
	/**
	 * This is one of the three form containers, alongside registerFormLayout and resetFormLayout.
	 * onButtonClicked and onTabSwitched switch between them with GONE and VISIBLE, and no other
	 * state records which form is showing.
	 */
	protected LinearBox loginFormLayout;
	protected LinearBox loginFormIconLayout;
	protected TextBox loginPhoneLabel;
	protected TextBox loginPhoneBackground;
	protected EditBox loginPhoneInput;
	protected PushButton loginPhoneClearButton;
	protected LinearBox loginPhoneRowLayout;
	protected TextBox loginPasswordLabel;
	protected TextBox loginPasswordBackground;
	protected EditBox loginPasswordInput;
	protected PushButton loginPasswordClearButton;
	protected LinearBox loginPasswordRowLayout;
	protected LinearBox loginSubmitRowLayout;
	protected LinearBox loginFooterLayout;
	protected TextBox registerSwitchText;
	protected PushButton loginButton;
	protected PushButton loginPasswordSwitchButton;
	protected LinearBox registerFormLayout;
	protected LinearBox registerPhoneRowLayout;
	protected TextBox registerPhoneLabel;
	protected TextBox registerPhoneBackground;
	protected EditBox registerPhoneInput;
	protected PushButton registerPhoneClearButton;
	protected LinearBox registerPhoneRowIcon;
	protected TextBox registerPasswordLabel;
	protected TextBox registerPasswordBackground;
	/**
	 * Takes the verification code on the register form; its text is matched against the yzm
	 * column. onInputTextChanged has no branch for it, so editing it never changes any button.
	 */
	protected EditBox registerCodeInput;
	protected PushButton registerSendCodeButton;
	protected LinearBox registerCodeRowLayout;
	protected TextBox registerCodeLabel;
	protected TextBox registerCodeBackground;
	/**
	 * Takes the password on the register form. Its clear button is registerCodeClearButton, which
	 * onInputTextChanged shows while this field is non-empty and onButtonClicked uses to empty it.
	 */
	protected EditBox registerPasswordInput;
	protected PushButton registerCodeClearButton;
	protected PushButton registerSubmitButton;
	protected PushButton registerSmsButton;
	protected LinearBox resetFormLayout;
	protected LinearBox resetRowLayout;
	protected TextBox resetPhoneLabel;
	protected TextBox resetPhoneBackground;
	protected EditBox resetPhoneInput;
	protected PushButton resetPhoneClearButton;
	protected LinearBox resetPhoneRowLayout;
	protected TextBox resetPasswordLabel;
	protected TextBox resetPasswordBackground;
	/**
	 * Takes the verification code on the reset form. Its branch in onInputTextChanged does
	 * nothing, so edits here leave every button as it was.
	 */
	protected EditBox resetCodeInput;
	protected PushButton resetSendCodeButton;
	protected LinearBox resetCodeRowLayout;
	protected TextBox resetCodeLabel;
	protected TextBox resetCodeBackground;
	/**
	 * Takes the new password on the reset form, and is paired with resetCodeClearButton for
	 * showing and clearing in the same way as the register password field.
	 */
	protected EditBox resetPasswordInput;
	protected PushButton resetCodeClearButton;
	protected PushButton resetSubmitButton;
	protected PushButton resetSmsButton;
	protected LinearBox footerLayout;

	//----------------用户定义变量引用部份----------------------
	protected StateColorList style = new StateColorList();
	/**
	 * These drawable ids mark button state. Wherever setEnabled(true) is called,
	 * enabledButtonBackground is applied with it, and setEnabled(false) is always paired with
	 * disabledButtonBackground, so the look and the flag change together.
	 */
	protected int enabledButtonBackground = R.drawable.an;
	/**
	 * onWindowCreated applies this drawable to loginButton at start-up. The form-switch paths
	 * apply it to the register or reset buttons each time their form is opened.
	 */
	protected int disabledButtonBackground = R.drawable.an_jz;
	/**
	 * ARGB value applied to loginPanelLayout in onWindowCreated; the leading FF means fully
	 * opaque.
	 */
	protected int panelBackgroundColor = 0xFFF7F7F8;
	/**
	 * Applied to headerLayout in onWindowCreated. This replaces the 0xFF3BA9FE set during
	 * initialization, because that method has to run first for the field to be non-null.
	 */
	protected int headerColor = 0xFF1C83D0;
	/**
	 * Used only as the status bar colour in onWindowCreated.
	 */
	protected int accentColor = 0xFF15619D;
	//----------------用户定义的子类实现部份------------------

	public LoginRegisterActivity() {
		// Both state colours are set at construction, so style is complete before onWindowCreated
		// passes it to loginButton.setTextColors. colorNormal is opaque white.
		this.style.colorNormal = 0xFFFFFFFF;
		this.style.colorDisabled = 0xFF0171BB;
	}
	
	/**
	 * Returns the root LinearBox created in onInitAndroidActivity. Until that method has run, the
	 * field is still null.
	 */
	@Override
	public AndroidViewGroup GetAndroidActivityContainer() {
		return rootContainer;
	}

	/**
	 * Builds every control in the same order: find the view by id, wrap it, call
	 * onInitControlContent, then apply fonts, colours, hints and handlers. If the superclass
	 * initialization fails, it returns false before assigning any field, so every other method
	 * assumes this returned true. Every handler is registered with tag 0, so nTagNumber is always
	 * 0 and the dispatchers can tell sources apart only by object identity.
	 */
	@Override
	protected boolean onInitAndroidActivity(){
		if(!super.onInitAndroidActivity()) {
			return false;
		}
		// The layout must be installed before any findViewById call below. Without it the lookups
		// find no views, and the wrappers would be built around null.
		this.setContentView(R.layout.rg_yhdlzhcchk);
		
		rootContainer = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_yhdlzhcchk));
		// onInitControlContent runs on each wrapper right after it is constructed and before any
		// setter. Every control below follows the same order.
		rootContainer.onInitControlContent(this, null);
		
		headerLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14612));
		headerLayout.onInitControlContent(this, null);
		// This colour holds only until onWindowCreated replaces it with headerColor.
		headerLayout.setBackColor(0xFF3BA9FE);
		// Routes to onGuestLoginClicked, which ignores every source except guestLoginLayout, so
		// tapping the header itself does nothing.
		headerLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		guestLoginLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14613));
		guestLoginLayout.onInitControlContent(this, null);
		// guestLoginLayout is explicitly marked clickable, and it is the only LinearBox whose tap
		// has an effect. onGuestLoginClicked then returns the fixed user value 00000 and closes
		// the window.
		guestLoginLayout.setClickable(true);
		guestLoginLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		backIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n14614));
		backIcon.onInitControlContent(this, null);
		backIcon.setBackgroundImage(R.drawable.fanhui);
		
		titleText = new TextBox(this, (TextView) findViewById(R.id.rg_n14615));
		titleText.onInitControlContent(this, null);
		// No dispatcher changes this caption, so it stays 用户登录 whichever form is visible. Its tap
		// goes to onTabSwitched, which reacts only to registerSwitchText.
		titleText.setCaption("用户登录");
		titleText.setFontColor(0xFFFFFFFF);
		titleText.setFontSize(18.0);
		titleText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Marked clickable like guestLoginLayout, but it also routes to onGuestLoginClicked, where
		// no branch matches it.
		loginTabLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14616));
		loginTabLayout.onInitControlContent(this, null);
		loginTabLayout.setClickable(true);
		loginTabLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		loginTabIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n14617));
		loginTabIcon.onInitControlContent(this, null);

		// The background colour for this panel comes from panelBackgroundColor in onWindowCreated,
		// not from this setup.
		loginPanelLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14618));
		loginPanelLayout.onInitControlContent(this, null);
		loginPanelLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		registerTabLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14619));
		registerTabLayout.onInitControlContent(this, null);
		registerTabLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		registerTabIcon = new PictureBox(this, (ImageView) findViewById(R.id.rg_n14620));
		registerTabIcon.onInitControlContent(this, null);
		registerTabIcon.setBackgroundImage(R.drawable.user_ydl);
		
		// Container for the login form. It is hidden by loginPasswordSwitchButton and
		// registerSwitchText, and shown again by resetSmsButton and registerSmsButton.
		loginFormLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14621));
		loginFormLayout.onInitControlContent(this, null);
		loginFormLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		loginFormIconLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14622));
		loginFormIconLayout.onInitControlContent(this, null);
		loginFormIconLayout.setBackgroundImage(R.drawable.bjk);
		loginFormIconLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		loginPhoneLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14623));
		loginPhoneLabel.onInitControlContent(this, null);
		loginPhoneLabel.setFontColor(0xFF000000);
		loginPhoneLabel.setFontSize(14.0);
		loginPhoneLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		loginPhoneBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14624));
		loginPhoneBackground.onInitControlContent(this, null);
		loginPhoneBackground.setBackColor(0xFFF2F2F2);
		loginPhoneBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Phone field of the login form. Its change listener, set below, controls both its clear
		// button and whether loginButton is enabled.
		loginPhoneInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14625));
		loginPhoneInput.onInitControlContent(this, null);
		loginPhoneInput.setBackColor(0xFFFFFFFF);
		loginPhoneInput.setHint("请输入手机号");
		loginPhoneInput.setFontColor(0xFF000000);
		loginPhoneInput.setFontSize(14.0);
		loginPhoneInput.setHintColor(0xFF888888);
		loginPhoneInput.setSingleLine(true);
		// TYPE_CLASS_PHONE brings up the phone keypad. The checks still count raw characters, so
		// the 11-character rule applies to whatever the keypad lets the user type.
		loginPhoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		loginPhoneInput.setEditable(true);
		// Every edit calls onInputTextChanged. That shows the clear button while the field is
		// non-empty and enables loginButton only at exactly 11 characters.
		loginPhoneInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		// Taps on input fields, labels and background boxes all go to onTabSwitched. None of them
		// matches its only branch, so the tap just returns 0.
		loginPhoneInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// The tap is handled in onButtonClicked, which empties loginPhoneInput and hides this
		// button again.
		loginPhoneClearButton = new PushButton(this, (Button) findViewById(R.id.rg_n14626));
		loginPhoneClearButton.onInitControlContent(this, null);
		loginPhoneClearButton.setBackgroundImage(R.drawable.x);
		loginPhoneClearButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		loginPhoneRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14627));
		loginPhoneRowLayout.onInitControlContent(this, null);
		loginPhoneRowLayout.setBackgroundImage(R.drawable.bjk);
		loginPhoneRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		loginPasswordLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14628));
		loginPasswordLabel.onInitControlContent(this, null);
		loginPasswordLabel.setFontSize(14.0);
		loginPasswordLabel.setFontColor(0xFF000000);
		loginPasswordLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		loginPasswordBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14629));
		loginPasswordBackground.onInitControlContent(this, null);
		loginPasswordBackground.setBackColor(0xFFF2F2F2);
		loginPasswordBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		loginPasswordInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14630));
		loginPasswordInput.onInitControlContent(this, null);
		loginPasswordInput.setBackColor(0xFFFFFFFF);
		loginPasswordInput.setHint("请输入密码");
		loginPasswordInput.setFontColor(0xFF000000);
		loginPasswordInput.setFontSize(14.0);
		loginPasswordInput.setHintColor(0xFF888888);
		loginPasswordInput.setSingleLine(true);
		// The password variation masks typed characters. The text is still read untrimmed when
		// loginButton passes it to loginUser.
		loginPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		loginPasswordInput.setEditable(true);
		loginPasswordInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		loginPasswordInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		loginPasswordClearButton = new PushButton(this, (Button) findViewById(R.id.rg_n14631));
		loginPasswordClearButton.onInitControlContent(this, null);
		loginPasswordClearButton.setBackgroundImage(R.drawable.x);
		loginPasswordClearButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		loginPasswordRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14632));
		loginPasswordRowLayout.onInitControlContent(this, null);
		loginPasswordRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		loginSubmitRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14633));
		loginSubmitRowLayout.onInitControlContent(this, null);
		loginSubmitRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		loginFooterLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14634));
		loginFooterLayout.onInitControlContent(this, null);
		loginFooterLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// This is the only control onTabSwitched acts on. Tapping it hides the login form, shows
		// the register form and disables that form's submit and send-code buttons.
		registerSwitchText = new TextBox(this, (TextView) findViewById(R.id.rg_n14635));
		registerSwitchText.onInitControlContent(this, null);
		registerSwitchText.setClickable(true);
		registerSwitchText.setFontSize(14.0);
		registerSwitchText.setFontColor(0xFF000000);
		registerSwitchText.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// onButtonClicked passes both login fields to loginUser, which repeats the phone and
		// password checks itself. Validation therefore does not depend on this button being
		// disabled.
		loginButton = new PushButton(this, (Button) findViewById(R.id.rg_n14636));
		loginButton.onInitControlContent(this, null);
		loginButton.setFontSize(14.0);
		loginButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		// Opens the reset form from the login form. It disables resetSubmitButton and
		// resetSendCodeButton, which stay disabled until resetPhoneInput is next edited to 11
		// characters, even if that field already held a number.
		loginPasswordSwitchButton = new PushButton(this, (Button) findViewById(R.id.rg_n14637));
		loginPasswordSwitchButton.onInitControlContent(this, null);
		loginPasswordSwitchButton.setBackgroundImage(R.drawable.an);
		loginPasswordSwitchButton.setFontSize(14.0);
		loginPasswordSwitchButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		registerFormLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14638));
		registerFormLayout.onInitControlContent(this, null);
		registerFormLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		registerPhoneRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14639));
		registerPhoneRowLayout.onInitControlContent(this, null);
		registerPhoneRowLayout.setBackgroundImage(R.drawable.bjk);
		registerPhoneRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		registerPhoneLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14640));
		registerPhoneLabel.onInitControlContent(this, null);
		registerPhoneLabel.setFontColor(0xFF000000);
		registerPhoneLabel.setFontSize(14.0);
		registerPhoneLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		registerPhoneBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14641));
		registerPhoneBackground.onInitControlContent(this, null);
		registerPhoneBackground.setBackColor(0xFFF2F2F2);
		registerPhoneBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		registerPhoneInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14642));
		registerPhoneInput.onInitControlContent(this, null);
		registerPhoneInput.setBackColor(0xFFFFFFFF);
		registerPhoneInput.setHint("请输入手机号");
		registerPhoneInput.setFontColor(0xFF000000);
		registerPhoneInput.setFontSize(14.0);
		registerPhoneInput.setHintColor(0xFF888888);
		registerPhoneInput.setSingleLine(true);
		registerPhoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		registerPhoneInput.setEditable(true);
		registerPhoneInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		registerPhoneInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		registerPhoneClearButton = new PushButton(this, (Button) findViewById(R.id.rg_n14643));
		registerPhoneClearButton.onInitControlContent(this, null);
		registerPhoneClearButton.setBackgroundImage(R.drawable.x);
		registerPhoneClearButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		registerPhoneRowIcon = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14644));
		registerPhoneRowIcon.onInitControlContent(this, null);
		registerPhoneRowIcon.setBackgroundImage(R.drawable.bjk);
		registerPhoneRowIcon.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		registerPasswordLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14645));
		registerPasswordLabel.onInitControlContent(this, null);
		registerPasswordLabel.setFontColor(0xFF000000);
		registerPasswordLabel.setFontSize(14.0);
		registerPasswordLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		registerPasswordBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14646));
		registerPasswordBackground.onInitControlContent(this, null);
		registerPasswordBackground.setBackColor(0xFFF2F2F2);
		registerPasswordBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// There is no setInputType call here, so the keyboard for the code field comes from the
		// layout definition.
		registerCodeInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14647));
		registerCodeInput.onInitControlContent(this, null);
		registerCodeInput.setBackColor(0xFFFFFFFF);
		registerCodeInput.setHint("请输入验证码");
		registerCodeInput.setFontColor(0xFF000000);
		registerCodeInput.setFontSize(14.0);
		registerCodeInput.setHintColor(0xFF888888);
		registerCodeInput.setSingleLine(true);
		registerCodeInput.setEditable(true);
		registerCodeInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		registerCodeInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// onInputTextChanged enables this button together with registerSubmitButton only while
		// registerPhoneInput holds exactly 11 characters.
		registerSendCodeButton = new PushButton(this, (Button) findViewById(R.id.rg_n14648));
		registerSendCodeButton.onInitControlContent(this, null);
		registerSendCodeButton.setFontSize(14.0);
		registerSendCodeButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		registerCodeRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14649));
		registerCodeRowLayout.onInitControlContent(this, null);
		registerCodeRowLayout.setBackgroundImage(R.drawable.bjk);
		registerCodeRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		registerCodeLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14650));
		registerCodeLabel.onInitControlContent(this, null);
		registerCodeLabel.setFontColor(0xFF000000);
		registerCodeLabel.setFontSize(14.0);
		registerCodeLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		registerCodeBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14651));
		registerCodeBackground.onInitControlContent(this, null);
		registerCodeBackground.setBackColor(0xFFF2F2F2);
		registerCodeBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		registerPasswordInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14652));
		registerPasswordInput.onInitControlContent(this, null);
		registerPasswordInput.setBackColor(0xFFFFFFFF);
		registerPasswordInput.setHint("请输入密码");
		registerPasswordInput.setFontColor(0xFF000000);
		registerPasswordInput.setFontSize(14.0);
		registerPasswordInput.setHintColor(0xFF888888);
		registerPasswordInput.setSingleLine(true);
		registerPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		registerPasswordInput.setEditable(true);
		registerPasswordInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		registerPasswordInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		registerCodeClearButton = new PushButton(this, (Button) findViewById(R.id.rg_n14653));
		registerCodeClearButton.onInitControlContent(this, null);
		registerCodeClearButton.setBackgroundImage(R.drawable.x);
		registerCodeClearButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		registerSubmitButton = new PushButton(this, (Button) findViewById(R.id.rg_n14654));
		registerSubmitButton.onInitControlContent(this, null);
		registerSubmitButton.setFontSize(14.0);
		registerSubmitButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		// Returns from the register form to the login form. The register fields keep their text
		// for the next visit.
		registerSmsButton = new PushButton(this, (Button) findViewById(R.id.rg_n14655));
		registerSmsButton.onInitControlContent(this, null);
		registerSmsButton.setBackgroundImage(R.drawable.an);
		registerSmsButton.setFontSize(14.0);
		registerSmsButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		// Container for the reset form, shown by loginPasswordSwitchButton and hidden again by
		// resetSmsButton.
		resetFormLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14656));
		resetFormLayout.onInitControlContent(this, null);
		resetFormLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		resetRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14657));
		resetRowLayout.onInitControlContent(this, null);
		resetRowLayout.setBackgroundImage(R.drawable.bjk);
		resetRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		resetPhoneLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14658));
		resetPhoneLabel.onInitControlContent(this, null);
		resetPhoneLabel.setFontSize(14.0);
		resetPhoneLabel.setFontColor(0xFF000000);
		resetPhoneLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetPhoneBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14659));
		resetPhoneBackground.onInitControlContent(this, null);
		resetPhoneBackground.setBackColor(0xFFF2F2F2);
		resetPhoneBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetPhoneInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14660));
		resetPhoneInput.onInitControlContent(this, null);
		resetPhoneInput.setBackColor(0xFFFFFFFF);
		resetPhoneInput.setHint("请输入手机号");
		resetPhoneInput.setFontColor(0xFF000000);
		resetPhoneInput.setFontSize(14.0);
		resetPhoneInput.setHintColor(0xFF888888);
		resetPhoneInput.setSingleLine(true);
		resetPhoneInput.setInputType(InputType.TYPE_CLASS_PHONE);
		resetPhoneInput.setEditable(true);
		resetPhoneInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		resetPhoneInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetPhoneClearButton = new PushButton(this, (Button) findViewById(R.id.rg_n14661));
		resetPhoneClearButton.onInitControlContent(this, null);
		resetPhoneClearButton.setBackgroundImage(R.drawable.x);
		resetPhoneClearButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		resetPhoneRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14662));
		resetPhoneRowLayout.onInitControlContent(this, null);
		resetPhoneRowLayout.setBackgroundImage(R.drawable.bjk);
		resetPhoneRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		resetPasswordLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14663));
		resetPasswordLabel.onInitControlContent(this, null);
		resetPasswordLabel.setFontSize(14.0);
		resetPasswordLabel.setFontColor(0xFF000000);
		resetPasswordLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetPasswordBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14664));
		resetPasswordBackground.onInitControlContent(this, null);
		resetPasswordBackground.setBackColor(0xFFF2F2F2);
		resetPasswordBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetCodeInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14665));
		resetCodeInput.onInitControlContent(this, null);
		resetCodeInput.setBackColor(0xFFFFFFFF);
		resetCodeInput.setHint("请输入验证码");
		resetCodeInput.setFontColor(0xFF000000);
		resetCodeInput.setFontSize(14.0);
		resetCodeInput.setHintColor(0xFF888888);
		resetCodeInput.setSingleLine(true);
		resetCodeInput.setEditable(true);
		resetCodeInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		resetCodeInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		// Enabled together with resetSubmitButton only while resetPhoneInput holds exactly 11
		// characters.
		resetSendCodeButton = new PushButton(this, (Button) findViewById(R.id.rg_n14666));
		resetSendCodeButton.onInitControlContent(this, null);
		resetSendCodeButton.setFontSize(14.0);
		resetSendCodeButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		resetCodeRowLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14667));
		resetCodeRowLayout.onInitControlContent(this, null);
		resetCodeRowLayout.setBackgroundImage(R.drawable.bjk);
		resetCodeRowLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		resetCodeLabel = new TextBox(this, (TextView) findViewById(R.id.rg_n14668));
		resetCodeLabel.onInitControlContent(this, null);
		resetCodeLabel.setFontSize(14.0);
		resetCodeLabel.setFontColor(0xFF000000);
		resetCodeLabel.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetCodeBackground = new TextBox(this, (TextView) findViewById(R.id.rg_n14669));
		resetCodeBackground.onInitControlContent(this, null);
		resetCodeBackground.setBackColor(0xFFF2F2F2);
		resetCodeBackground.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetPasswordInput = new EditBox(this, (EditText) findViewById(R.id.rg_n14670));
		resetPasswordInput.onInitControlContent(this, null);
		resetPasswordInput.setBackColor(0xFFFFFFFF);
		resetPasswordInput.setHint("请输入密码");
		resetPasswordInput.setFontColor(0xFF000000);
		resetPasswordInput.setFontSize(14.0);
		resetPasswordInput.setHintColor(0xFF888888);
		resetPasswordInput.setSingleLine(true);
		resetPasswordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		resetPasswordInput.setEditable(true);
		resetPasswordInput.setChangeListener(new TextBox.ChangeListener() {
			@Override
			public int dispatch(TextBox objSource, int nTagNumber) {
				return onInputTextChanged((EditBox)objSource, nTagNumber);
			}
		}, 0);
		resetPasswordInput.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onTabSwitched((TextBox)objSource, nTagNumber);
			}
		}, 0);

		resetCodeClearButton = new PushButton(this, (Button) findViewById(R.id.rg_n14671));
		resetCodeClearButton.onInitControlContent(this, null);
		resetCodeClearButton.setBackgroundImage(R.drawable.x);
		resetCodeClearButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		resetSubmitButton = new PushButton(this, (Button) findViewById(R.id.rg_n14672));
		resetSubmitButton.onInitControlContent(this, null);
		resetSubmitButton.setFontSize(14.0);
		resetSubmitButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		// Returns from the reset form to the login form without clearing the reset fields.
		resetSmsButton = new PushButton(this, (Button) findViewById(R.id.rg_n14673));
		resetSmsButton.onInitControlContent(this, null);
		resetSmsButton.setBackgroundImage(R.drawable.an);
		resetSmsButton.setFontSize(14.0);
		resetSmsButton.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onButtonClicked((PushButton)objSource, nTagNumber);
			}
		}, 0);

		// Like the other containers, its tap goes to onGuestLoginClicked and has no effect.
		footerLayout = new LinearBox(this, (LinearLayout) findViewById(R.id.rg_n14674));
		footerLayout.onInitControlContent(this, null);
		footerLayout.setClickHandler(new AndroidView.ClickHandler() {
			@Override
			public int dispatch(AndroidView objSource, int nTagNumber) {
				return onGuestLoginClicked((LinearBox)objSource, nTagNumber);
			}
		}, 0);

		// Returning true tells the superclass that setup succeeded. By this point every control
		// field has been assigned.
		return true;
	}

	/**
	 * Reads loginPanelLayout, headerLayout and loginButton, so it needs onInitAndroidActivity to
	 * have returned true. The colours are applied before the superclass call, and loginButton's
	 * look is set after it returns.
	 */
	@Override
	public void onWindowCreated(Intent intent, Object[] results, int requestCode) {
		this.setStatusBarColor(this.accentColor);
		this.loginPanelLayout.setBackColor(this.panelBackgroundColor);
		this.headerLayout.setBackColor(this.headerColor);
		super.onWindowCreated(intent, results, requestCode);
		
		// style gives loginButton white text in the normal state and colorDisabled when disabled.
		// The background drawable is swapped separately.
		this.loginButton.setTextColors(this.style);
		this.loginButton.setBackgroundImage(this.disabledButtonBackground);
	}

	/**
	 * Shared change handler for all eight edit fields. Only phone fields affect submit buttons,
	 * and only at exactly 11 characters. Password fields only toggle their clear buttons. The code
	 * fields produce no changes here, and the method always returns 0.
	 */
	protected int onInputTextChanged(EditBox objSource, int nTagNumber) {
		if(objSource == (EditBox)loginPhoneInput){
			// String.valueOf turns the field's text into a String, and the length is counted
			// without trimming. For example, "1380013800" has 10 characters and leaves the button
			// disabled, while "13800138000" has 11 and enables it.
			if(String.valueOf(this.loginPhoneInput.GetTextView().getText()).length() > 0){
				this.loginPhoneClearButton.setVisibility(View.VISIBLE);
				// Any length from 1 to 10, or 12 and above, falls to the else branch, which
				// disables loginButton and applies the disabled drawable.
				if(String.valueOf(this.loginPhoneInput.GetTextView().getText()).length() == 11){
					this.loginButton.setEnabled(true);
					this.loginButton.setBackgroundImage(this.enabledButtonBackground);
				}
				else{
					this.loginButton.setEnabled(false);
					this.loginButton.setBackgroundImage(this.disabledButtonBackground);
				}
			}
			else
			{
				// Only the clear button is hidden when the field becomes empty. loginButton keeps
				// whatever state the last non-empty length gave it.
				this.loginPhoneClearButton.setVisibility(View.INVISIBLE);
			}

		}
		else if(objSource == (EditBox)loginPasswordInput){
			// The password field has no length rule here; the emptiness check happens in
			// loginUser.
			if(String.valueOf(this.loginPasswordInput.GetTextView().getText()).length() > 0){
				this.loginPasswordClearButton.setVisibility(View.VISIBLE);
			}
			else
			{
				this.loginPasswordClearButton.setVisibility(View.INVISIBLE);
			}

		}
		else if(objSource == (EditBox)registerPhoneInput){
			// On the register form, the phone length enables or disables submit and send-code as a
			// pair, so neither can be used without an 11-character phone.
			if(String.valueOf(this.registerPhoneInput.GetTextView().getText()).length() > 0){
				this.registerPhoneClearButton.setVisibility(View.VISIBLE);
				if(String.valueOf(this.registerPhoneInput.GetTextView().getText()).length() == 11){
					this.registerSubmitButton.setEnabled(true);
					this.registerSubmitButton.setBackgroundImage(this.enabledButtonBackground);
					this.registerSendCodeButton.setEnabled(true);
					this.registerSendCodeButton.setBackgroundImage(this.enabledButtonBackground);
				}
				else{
					this.registerSubmitButton.setEnabled(false);
					this.registerSubmitButton.setBackgroundImage(this.disabledButtonBackground);
					this.registerSendCodeButton.setEnabled(false);
					this.registerSendCodeButton.setBackgroundImage(this.disabledButtonBackground);
				}
			}
			else
			{
				this.registerPhoneClearButton.setVisibility(View.INVISIBLE);
			}

		}
		else if(objSource == (EditBox)registerPasswordInput){
			if(String.valueOf(this.registerPasswordInput.GetTextView().getText()).length() > 0){
				this.registerCodeClearButton.setVisibility(View.VISIBLE);
			}
			else
			{
				this.registerCodeClearButton.setVisibility(View.INVISIBLE);
			}

		}
		else if(objSource == (EditBox)resetPhoneInput){
			if(String.valueOf(this.resetPhoneInput.GetTextView().getText()).length() > 0){
				this.resetPhoneClearButton.setVisibility(View.VISIBLE);
				if(String.valueOf(this.resetPhoneInput.GetTextView().getText()).length() == 11){
					this.resetSubmitButton.setEnabled(true);
					this.resetSubmitButton.setBackgroundImage(this.enabledButtonBackground);
					this.resetSendCodeButton.setEnabled(true);
					this.resetSendCodeButton.setBackgroundImage(this.enabledButtonBackground);
				}
				else{
					this.resetSubmitButton.setEnabled(false);
					this.resetSubmitButton.setBackgroundImage(this.disabledButtonBackground);
					this.resetSendCodeButton.setEnabled(false);
					this.resetSendCodeButton.setBackgroundImage(this.disabledButtonBackground);
				}
			}
			else
			{
				this.resetPhoneClearButton.setVisibility(View.INVISIBLE);
			}

		}
		else if(objSource == (EditBox)resetPasswordInput){
			if(String.valueOf(this.resetPasswordInput.GetTextView().getText()).length() > 0){
				this.resetCodeClearButton.setVisibility(View.VISIBLE);
			}
			else
			{
				this.resetCodeClearButton.setVisibility(View.INVISIBLE);
			}

		}
		else if(objSource == (EditBox)resetCodeInput){
		}

		// The return value is always 0 and carries no information for the listener wrapper.
		return 0;
	}

	/**
	 * Single click handler for every PushButton, branching on identity. It covers clearing fields,
	 * starting a login, switching between forms, and validating the register and reset forms
	 * before their network calls. Validation failures show a message and return 0 early, and every
	 * path returns 0.
	 */
	protected int onButtonClicked(PushButton objSource, int nTagNumber) {
		if(objSource == (PushButton)loginPhoneClearButton){
			// The field is emptied and its clear button hidden directly, so the button disappears
			// even if setting the caption does not raise a change event.
			this.loginPhoneInput.setCaption("");
			this.loginPhoneClearButton.setVisibility(View.INVISIBLE);
		}
		else if(objSource == (PushButton)loginPasswordClearButton){
			this.loginPasswordInput.setCaption("");
			this.loginPasswordClearButton.setVisibility(View.INVISIBLE);
		}
		else if(objSource == (PushButton)registerPhoneClearButton){
			this.registerPhoneInput.setCaption("");
			this.registerPhoneClearButton.setVisibility(View.INVISIBLE);
		}
		else if(objSource == (PushButton)registerCodeClearButton){
			this.registerPasswordInput.setCaption("");
			this.registerCodeClearButton.setVisibility(View.INVISIBLE);
		}
		else if(objSource == (PushButton)resetPhoneClearButton){
			this.resetPhoneInput.setCaption("");
			this.resetPhoneClearButton.setVisibility(View.INVISIBLE);
		}
		else if(objSource == (PushButton)resetCodeClearButton){
			this.resetPasswordInput.setCaption("");
			this.resetCodeClearButton.setVisibility(View.INVISIBLE);
		}
		else if(objSource == (PushButton)loginButton){
			// Both values are read raw; loginUser trims them only for checking and sends the
			// untrimmed text in its query.
			this.loginUser(String.valueOf(this.loginPhoneInput.GetTextView().getText()), String.valueOf(this.loginPasswordInput.GetTextView().getText()));
		}
		else if(objSource == (PushButton)loginPasswordSwitchButton){
			// Hides the login form and shows the reset form. Its two action buttons start disabled
			// and take the disabled drawable.
			this.loginFormLayout.setVisibility(View.GONE);
			this.resetFormLayout.setVisibility(View.VISIBLE);
			this.resetSubmitButton.setEnabled(false);
			this.resetSubmitButton.setBackgroundImage(this.disabledButtonBackground);
			this.resetSendCodeButton.setEnabled(false);
			this.resetSendCodeButton.setBackgroundImage(this.disabledButtonBackground);
		}
		else if(objSource == (PushButton)resetSmsButton){
			// Returns from the reset form to the login form, leaving the reset fields as they
			// were.
			this.resetFormLayout.setVisibility(View.GONE);
			this.loginFormLayout.setVisibility(View.VISIBLE);
		}
		else if(objSource == (PushButton)registerSmsButton){
			this.registerFormLayout.setVisibility(View.GONE);
			this.loginFormLayout.setVisibility(View.VISIBLE);
		}
		else if(objSource == (PushButton)resetSendCodeButton){
			// The phone must be non-empty and exactly 11 characters after trimming. For example, "
			// 13800138000 " trims to 11 characters and passes, while "1380013800" fails and shows
			// the wrong-phone message.
			if(String.valueOf(this.resetPhoneInput.GetTextView().getText()).trim().equals("") == false && String.valueOf(this.resetPhoneInput.GetTextView().getText()).trim().length() == 11){
				this.sendRegisterSms(String.valueOf(this.resetPhoneInput.GetTextView().getText()));
			}
			else
			{
				UiThread.showMessage("您的手机号有误，请输入正确的手机号!", false);
			}

		}
		else if(objSource == (PushButton)resetSubmitButton){
			if(String.valueOf(this.resetPhoneInput.GetTextView().getText()).trim().equals("") == false && String.valueOf(this.resetPhoneInput.GetTextView().getText()).trim().length() == 11){
				// The checks run in order: phone, then code, then password. Only the first failure
				// is shown, and returning 0 here leaves all fields untouched.
				if(String.valueOf(this.resetCodeInput.GetTextView().getText()).trim().equals("")){
					UiThread.showMessage("验证码不能为空，请输入正确的验证码!", false);
					return 0;
				}
				if(String.valueOf(this.resetPasswordInput.GetTextView().getText()).trim().equals("")){
					UiThread.showMessage("登录密码不能为空，请输入登录密码!", false);
					return 0;
				}
				this.registerUser(String.valueOf(this.resetPhoneInput.GetTextView().getText()), String.valueOf(this.resetPasswordInput.GetTextView().getText()), String.valueOf(this.resetCodeInput.GetTextView().getText()));
			}
			else
			{
				UiThread.showMessage("您的手机号有误，请输入正确的手机号!", false);
			}

		}
		else if(objSource == (PushButton)registerSendCodeButton){
			// Same trimmed 11-character rule as on the reset form, applied to registerPhoneInput.
			if(String.valueOf(this.registerPhoneInput.GetTextView().getText()).trim().equals("") == false && String.valueOf(this.registerPhoneInput.GetTextView().getText()).trim().length() == 11){
				this.sendResetSms(String.valueOf(this.registerPhoneInput.GetTextView().getText()));
			}
			else
			{
				UiThread.showMessage("您的手机号有误，请输入正确的手机号!", false);
			}

		}
		else if(objSource == (PushButton)registerSubmitButton){
			if(String.valueOf(this.registerPhoneInput.GetTextView().getText()).trim().equals("") == false && String.valueOf(this.registerPhoneInput.GetTextView().getText()).trim().length() == 11){
				// The register form is checked in the same order as the reset form: code first,
				// then password, each stopping at the first empty value.
				if(String.valueOf(this.registerCodeInput.GetTextView().getText()).trim().equals("")){
					UiThread.showMessage("验证码不能为空，请输入正确的验证码!", false);
					return 0;
				}
				if(String.valueOf(this.registerPasswordInput.GetTextView().getText()).trim().equals("")){
					UiThread.showMessage("密码不能为空，请输入登录密码!", false);
					return 0;
				}
				this.resetPassword(String.valueOf(this.registerPhoneInput.GetTextView().getText()), String.valueOf(this.registerPasswordInput.GetTextView().getText()), String.valueOf(this.registerCodeInput.GetTextView().getText()));
			}
			else
			{
				UiThread.showMessage("您的手机号有误，请输入正确的手机号!", false);
			}

		}

		return 0;
	}

	/**
	 * Checks the phone and password locally, then asks the server whether the password matches the
	 * stored one for that userid. On success it records the pair locally with saveUser and returns
	 * the phone as the window result. Every failure shows a message and returns without closing
	 * the window.
	 */
	protected void loginUser(String sPhone, String sPassword)
	{
		HttpQueryClient client = new HttpQueryClient();
		String sSql;
		String sBack = "";
		String[] sVlu;
		Bundle sData= new Bundle();
	
		// Only the else branch acts. Anything that is not exactly 11 characters after trimming is
		// rejected before any network call.
		if(sPhone.trim().equals("") == false && sPhone.trim().length() == 11){
		}
		else
		{
			UiThread.showMessage("您的手机号有误，请输入正确的手机号!", false);
			return;
		}
		// A password made only of spaces counts as empty, but a non-blank password is sent with
		// its spaces kept.
		if(sPassword.trim().equals("")){
			UiThread.showMessage("登录密码不能为空，请输入登录密码!", false);
			return;
		}
		// 口令在服务端比对，只取回比对结果（1 相符）
		sSql = "select userid,username,case when userpass='"+escapeSql(sPassword)+"' then '1' else '0' end,zcsj from qm_user where userid='"+escapeSql(sPhone)+"'";
		// An empty reply is treated as a failed lookup and stops the login before any parsing.
		sBack = client.fetchArticleBody(sSql);
		if(sBack.equals("")){
			UiThread.showMessage("获取登录用户失败，请确认用户是否正确！", false);
			return;
		}
		// 返回格式：userid|username|口令是否相符|zcsj
		sVlu = sBack.split("\\|",0);
		// Fewer than three fields means the match flag is missing, so the reply is treated as an
		// unknown user.
		if(sVlu.length<3){
			UiThread.showMessage("登录用户不存在，请输入正确的的登录用户后再操作！", false);
			return;
		}
		// Only the exact string "1" counts as a match; "0" or any other value is rejected.
		if(sVlu[2].equals("1") == false){
			UiThread.showMessage("登录用户口令验证失败，请输入正确的的登录用户口令！", false);
			return;
		}
		// The local record is written before the window closes. If that write fails, the error
		// message is shown but the login still completes.
		saveUser(sPhone, sPassword);
		sData.putString("用户登录", sPhone);
		// The result has to be set before closeActivity so the opener receives code 1 and the
		// phone under the key 用户登录.
		setWindowResult(1, sData);
		closeActivity();
	}
	
	/**
	 * Writes the phone, password and current local time into the local qm_user table. Its columns
	 * are name, pass, dlsj and bz, which differ from the server table's columns.
	 */
	protected void saveUser(String sPhone, String sPassword){
		AppDatabase database = new AppDatabase();
		// replace into inserts the row, or replaces an existing row that conflicts on a unique
		// key. datetime(CURRENT_TIMESTAMP,'localtime') is SQLite syntax for the current local
		// time.
		String sBack = database.executeSql("replace into qm_user(name,pass,dlsj,bz) values('"+escapeSql(sPhone)+"','"+escapeSql(sPassword)+"',datetime(CURRENT_TIMESTAMP,'localtime'),'')");
		// Any reply other than "OK" is treated as failure and shown with the returned text
		// appended.
		if(sBack.equals("OK") == false){
			showMessage("执行语句失败！\n" + sBack);
		}
	}
	
	/**
	 * Runs three server steps in order. The phone must not already exist, the code must match a
	 * row in qm_sms with sffs='1', and then the user row is inserted and that code row updated in
	 * one submitted batch. Each step stops with a message on failure.
	 */
	protected void registerUser(String sPhone, String sPassword, String sYzm)
	{
		HttpQueryClient client = new HttpQueryClient();
		String sSql;
		String sBack = "";
		String sIp;
		sSql = "select userid from qm_user where userid='"+escapeSql(sPhone)+"'";
		sBack = client.fetchArticleBody(sSql);

		// A non-empty reply means a row with this userid already exists, so registration stops
		// there.
		if(sBack.equals("") == false){
			showMessage("注册手机号系统已存在，请重新输入手机号！");
			return;
		}
		// sffs='1' limits the match to code rows that have not yet been marked otherwise. The
		// batch below sets sffs to '0', so the same code cannot match this query again.
		sSql = "select yzm from qm_sms where userid='"+escapeSql(sPhone)+"' and sffs='1' and yzm='"+escapeSql(sYzm)+"'";
		sBack = client.fetchArticleBody(sSql);

		// The reply must equal the entered code exactly. For example, an entered "123456" passes
		// only if the server returns "123456"; an empty reply fails.
		if(sBack.equals(sYzm) == false){
			showMessage("注册验证码校验失败，请输入正确的验证码！");
			return;
		}
		// The local IP address from SocketConnection is stored in the new user row.
		sIp = SocketConnection.getLocalIpAddress();

		// Two statements are sent in one string separated by a newline.
		// CONVERT(varchar(100),GETDATE(),20) is SQL Server syntax that formats the current time as
		// yyyy-mm-dd hh:mi:ss.
		sSql = "INSERT INTO qm_user VALUES('"+escapeSql(sPhone)+"','','"+escapeSql(sPassword)+"',CONVERT(varchar(100),GETDATE(),20),'"+sIp+"','','','')\n"
				+"update qm_sms set sffs='0' where userid='"+escapeSql(sPhone)+"' and sffs='1' and yzm='"+escapeSql(sYzm)+"'";
		sBack = client.submitQuery(sSql);

		// Success is recognized only by the exact reply "OK". Any other reply is shown after the
		// failure text.
		if(sBack.equals("OK")){
			showMessage("用户注册成功，欢迎使用本软件！");
		}
		else
		{
			showMessage("用户注册失败，请确认后再操作！\n" + sBack);
		}
	}
	
	/**
	 * Asks the server to send a verification code, but only for a phone that has no qm_user row. A
	 * phone that is already registered stops here with a message.
	 */
	protected void sendRegisterSms(String sPhone)
	{
		HttpQueryClient client = new HttpQueryClient();
		String sSql;
		String sBack = "";
		sSql = "select userid from qm_user where userid='"+escapeSql(sPhone)+"'";
		sBack = client.fetchArticleBody(sSql);

		if(sBack.equals("") == false){
			showMessage("注册手机号系统已存在，请重新输入手机号！");
			return;
		}
		// fetchVerificationCode is called only after the existence check passes. An "OK" reply
		// counts as sent, and anything else is shown as the failure reason.
		sBack = client.fetchVerificationCode(sPhone);

		if(sBack.equals("OK")){
			showMessage("验证码已发送，请输入你的验证码！");
		}
		else
		{
			showMessage("用户注册获取验证码失败，请确认后再操作！\n" + sBack);
		}
	}
	
	/**
	 * Mirror image of sendRegisterSms: the code is requested only when the phone already has a
	 * qm_user row.
	 */
	protected void sendResetSms(String sPhone)
	{
		HttpQueryClient client = new HttpQueryClient();
		String sSql;
		String sBack = "";
		sSql = "select userid from qm_user where userid='"+escapeSql(sPhone)+"'";
		sBack = client.fetchArticleBody(sSql);

		// An empty reply means no such user, so no code is requested.
		if(sBack.equals("")){
			showMessage("找回密码手机号系统不存在，请重新输入手机号！");
			return;
		}
		sBack = client.fetchVerificationCode(sPhone);

		if(sBack.equals("OK")){
			showMessage("验证码已发送，请输入你的验证码！");
		}
		else
		{
			showMessage("用户注册获取验证码失败，请确认后再操作！\n" + sBack);
		}
	}
	
	/**
	 * Follows the same three steps as registerUser, but in reverse of its first check: the phone
	 * must already exist. After the code is matched against an sffs='1' row, the password is
	 * updated and that code row's sffs is set to '0' in one batch.
	 */
	protected void resetPassword(String sPhone, String sPassword, String sYzm)
	{
		HttpQueryClient client = new HttpQueryClient();
		String sSql;
		String sBack = "";
		sSql = "select userid from qm_user where userid='"+escapeSql(sPhone)+"'";
		sBack = client.fetchArticleBody(sSql);

		// An empty lookup reply means the phone is not registered, so the reset stops before the
		// code is checked.
		if(sBack.equals("")){
			showMessage("找回密码手机号系统不存在，请重新输入手机号！");
			return;
		}
		sSql = "select yzm from qm_sms where userid='"+escapeSql(sPhone)+"' and sffs='1' and yzm='"+escapeSql(sYzm)+"'";
		sBack = client.fetchArticleBody(sSql);

		// As in registerUser, the code counts as valid only when the server returns exactly the
		// entered value.
		if(sBack.equals(sYzm) == false){
			showMessage("找回密码验证码校验失败，请输入正确的验证码！");
			return;
		}
		SocketConnection.getLocalIpAddress();

		// The password update and the update to the matching qm_sms row go in one
		// newline-separated batch, so a code used here no longer matches the sffs='1' lookup.
		sSql = "update qm_user set userpass='"+escapeSql(sPassword)+"' where userid='"+escapeSql(sPhone)+"'\n"
				+"update qm_sms set sffs='0' where userid='"+escapeSql(sPhone)+"' and sffs='1' and yzm='"+escapeSql(sYzm)+"'";
		sBack = client.submitQuery(sSql);

		if(sBack.equals("OK")){
			showMessage("用户找回密码成功，欢迎使用本软件！");
		}
		else
		{
			showMessage("用户找回密码失败，请确认后再操作！\n" + sBack);
		}
	}
	
	/**
	 * Shared tap handler for every TextBox and EditBox. Only registerSwitchText has an effect, and
	 * it always returns 0.
	 */
	protected int onTabSwitched(TextBox objSource, int nTagNumber) {
		if(objSource == (TextBox)registerSwitchText){
			this.loginFormLayout.setVisibility(View.GONE);
			this.registerFormLayout.setVisibility(View.VISIBLE);
			this.registerSubmitButton.setEnabled(false);
			this.registerSubmitButton.setBackgroundImage(this.disabledButtonBackground);
			this.registerSendCodeButton.setEnabled(false);
			this.registerSendCodeButton.setBackgroundImage(this.disabledButtonBackground);
		}

		return 0;
	}

	/**
	 * Shared tap handler for all LinearBox containers. Only guestLoginLayout acts; every other
	 * container returns 0 without effect.
	 */
	protected int onGuestLoginClicked(LinearBox objSource, int nTagNumber) {
		if(objSource == (LinearBox)guestLoginLayout){
			Bundle data = new Bundle();
			// Uses the same key and result code as a real login, but with the fixed value 00000
			// instead of a phone number.
			data.putString("用户登录", "00000");
			setWindowResult(1, data);
			closeActivity();
		}

		return 0;
	}

	/**
	 * Pressing back ends the window with result code 1 and the value 00000 under 用户登录, the same
	 * result as tapping guestLoginLayout.
	 */
	@Override
	public boolean onBackKey() {
		Bundle data = new Bundle();
		data.putString("用户登录", "00000");
		setWindowResult(1, data);
		closeActivity();
		return false;
	}

	// 转义 SQL 字符串字面量中的单引号
	private static String escapeSql(String value) {
		// Every single quote is doubled so the value stays inside its quoted SQL literal. For
		// example, a'b becomes a''b, and null is returned unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}

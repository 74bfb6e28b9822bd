/*
 * Builds a screen that shows either an about panel or a user-agreement panel. Every view comes
 * from one fixed layout, and each is wrapped in a control object and given fixed images, colours,
 * sizes and text. onInitAndroidActivity creates all the controls, so it must run before
 * onWindowCreated, which recolours and shows or hides those same controls. onWindowCreated reads
 * the category and colours from the intent extras, puts the category in the title, and picks the
 * panel to show. Each container that gets a click listener sends its clicks to onRowClicked, which
 * closes the screen only for checkRow.
 */
package app.xiong;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.AndroidView;
import app.ui.AndroidViewGroup;
import app.ui.BaseActivity;
import app.ui.ContainerLayout;
import app.ui.EditControl;
import app.ui.ImageControl;
import app.ui.TextControl;
import app.ui.card.CardViewControl;
import app.ui.card.ControlCardView;

public class AboutActivity extends BaseActivity
{

   
	/**
	 * Set from the phone-number extra in onWindowCreated; the default of "" is used when the key
	 * is absent.
	 */
	protected String phoneNumber="";
	
	/**
	 * Holds the category extra, which decides the title text and which panel is visible. It starts
	 * as "" and also falls back to "" when the extra is missing, so it is never null after
	 * onWindowCreated.
	 */
	protected String category="";
	
	/**
	 * ARGB colour int from the extras, handed to setStatusBarColor. A missing key gives 0, which
	 * as an Android colour is fully transparent (alpha 0).
	 */
	protected int statusBarColor;
	
	/**
	 * ARGB colour applied to the app name and the five row labels in onWindowCreated. This
	 * replaces the black they receive during init.
	 */
	protected int commonFontColor;

    /**
     * Returns rootContainer, which stays null until onInitAndroidActivity assigns it.
     */
    @Override
    public AndroidViewGroup GetAndroidActivityContainer() 
    {
        return rootContainer;
    }

    @Override
    protected boolean onInitAndroidActivity()
    {

        // If the base class setup fails, the method stops before inflating the layout. No controls
        // are created, and any later use of the fields would find them null.
        if(!super.onInitAndroidActivity())
        {
            return false;
        }
        
        // The layout must be inflated first, because every findViewById below searches this
        // content view. Without it, each lookup would return null before being cast and wrapped.
        setContentView(R.layout.rg_gychk);

        // 初始化控件GYCHK
        rootContainer = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_gychk));
        // Each wrapper gets onInitControlContent right after it is built, before any property is
        // set. Every block below keeps this order.
        rootContainer.onInitControlContent(this,null);

        // 初始化控件N20610
        topRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20610));
        topRow.onInitControlContent(this,null);
        topRow.setBackgroundResource(R.drawable.ztbj_lan);
	// Each anonymous listener casts the source back to ContainerLayout and forwards it to
	// onRowClicked. The trailing 0 is passed along with the listener, but onRowClicked never reads
	// the number it receives. The cast holds because the listener is only registered on
	// ContainerLayout instances.
	topRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20611
        checkRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20611));
        checkRow.onInitControlContent(this,null);
        // checkRow is marked clickable, unlike topRow. It is the only row onRowClicked acts on, so
        // a tap here closes the screen.
        checkRow.setClickable(true);
	checkRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20612
        backIcon = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20612));
        backIcon.onInitControlContent(this,null);
        backIcon.setBackgroundResource(R.drawable.fanhui);

        // 初始化控件N20613
        titleText = new TextControl(this,(TextView)findViewById(R.id.rg_n20613));
        titleText.onInitControlContent(this,null);
        // 0xFFFFFFFF is opaque white. The title text set below is temporary, because
        // onWindowCreated overwrites it with the category extra.
        titleText.setTextColor(0xFFFFFFFF);
        titleText.setTextSize(18.0);
        titleText.setText("关于我们");

        // 初始化控件N20614
        aboutRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20614));
        aboutRow.onInitControlContent(this,null);
        aboutRow.setClickable(true);
	aboutRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20615
        aboutIcon = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20615));
        aboutIcon.onInitControlContent(this,null);
        aboutIcon.setBackgroundResource(R.drawable.guanyu64_tm);

        // 初始化控件N20616
        aboutPanel = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20616));
        aboutPanel.onInitControlContent(this,null);
	// aboutPanel is one of the two panels onWindowCreated toggles. Its click is forwarded like the
	// others but has no effect in onRowClicked.
	aboutPanel.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20617
        logoRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20617));
        logoRow.onInitControlContent(this,null);
        logoRow.setBackgroundResource(R.drawable.bjk1);
	logoRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20618
        logoImage = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20618));
        logoImage.onInitControlContent(this,null);
        logoImage.setBackgroundResource(R.drawable.qmsoft_logo);

        // 初始化控件N20619
        appNameText = new TextControl(this,(TextView)findViewById(R.id.rg_n20619));
        appNameText.onInitControlContent(this,null);
        // Opaque black (0xFF000000) is the first colour this label gets. It lasts only until
        // onWindowCreated applies commonFontColor.
        appNameText.setTextColor(0xFF000000);
        appNameText.setTextSize(14.0);
        appNameText.setText("示例应用");

        // 初始化控件N20620
        versionText = new TextControl(this,(TextView)findViewById(R.id.rg_n20620));
        versionText.onInitControlContent(this,null);
        // 0xFF888888 is opaque mid-grey, used for secondary value texts. onWindowCreated does not
        // recolour the value texts, so they keep this grey while the labels take the passed
        // colour.
        versionText.setTextColor(0xFF888888);
        versionText.setTextSize(12.0);
        versionText.setText("版本：1.0");

        // 初始化控件N20621
        wechatRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20621));
        wechatRow.onInitControlContent(this,null);
        wechatRow.setClickable(true);
        wechatRow.setBackgroundResource(R.drawable.bjk1);
	// The contact rows (WeChat, QQ, Weibo, online service, phone) all share this setup: clickable,
	// a bjk1 background and a listener into onRowClicked. None of them triggers any action there,
	// so tapping one changes nothing.
	wechatRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20622
        wechatLabel = new TextControl(this,(TextView)findViewById(R.id.rg_n20622));
        // Each contact row has a label, a grey value and an arrow image. Only the label is
        // recoloured later from commonFontColor.
        wechatLabel.onInitControlContent(this,null);
        wechatLabel.setTextColor(0xFF000000);
        wechatLabel.setTextSize(14.0);
        wechatLabel.setText("微信群");

        // 初始化控件N20623
        wechatValue = new TextControl(this,(TextView)findViewById(R.id.rg_n20623));
        wechatValue.onInitControlContent(this,null);
        wechatValue.setTextColor(0xFF888888);
        wechatValue.setTextSize(12.0);
        wechatValue.setText("一二三四");

        // 初始化控件N20624
        wechatArrow = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20624));
        wechatArrow.onInitControlContent(this,null);
        wechatArrow.setBackgroundResource(R.drawable.next_hui);

        // 初始化控件N20625
        qqRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20625));
        qqRow.onInitControlContent(this,null);
        qqRow.setClickable(true);
        qqRow.setBackgroundResource(R.drawable.bjk1);
	qqRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20626
        qqLabel = new TextControl(this,(TextView)findViewById(R.id.rg_n20626));
        qqLabel.onInitControlContent(this,null);
        qqLabel.setTextColor(0xFF000000);
        qqLabel.setTextSize(14.0);
        qqLabel.setText("QQ号");

        // 初始化控件N20627
        qqValue = new TextControl(this,(TextView)findViewById(R.id.rg_n20627));
        qqValue.onInitControlContent(this,null);
        qqValue.setTextColor(0xFF888888);
        qqValue.setTextSize(12.0);
        qqValue.setText("12345678");

        // 初始化控件N20628
        qqArrow = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20628));
        qqArrow.onInitControlContent(this,null);
        qqArrow.setBackgroundResource(R.drawable.next_hui);

        // 初始化控件N20629
        weiboRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20629));
        weiboRow.onInitControlContent(this,null);
        weiboRow.setClickable(true);
        weiboRow.setBackgroundResource(R.drawable.bjk1);
	weiboRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20630
        weiboLabel = new TextControl(this,(TextView)findViewById(R.id.rg_n20630));
        weiboLabel.onInitControlContent(this,null);
        weiboLabel.setTextColor(0xFF000000);
        weiboLabel.setTextSize(14.0);
        weiboLabel.setText("新浪微博");

        // 初始化控件N20631
        weiboValue = new TextControl(this,(TextView)findViewById(R.id.rg_n20631));
        weiboValue.onInitControlContent(this,null);
        weiboValue.setTextColor(0xFF888888);
        weiboValue.setTextSize(12.0);
        weiboValue.setText("示例工作室");

        // 初始化控件N20632
        weiboArrow = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20632));
        weiboArrow.onInitControlContent(this,null);
        weiboArrow.setBackgroundResource(R.drawable.next_hui);

        // 初始化控件N20633
        onlineServiceRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20633));
        onlineServiceRow.onInitControlContent(this,null);
        onlineServiceRow.setClickable(true);
        onlineServiceRow.setBackgroundResource(R.drawable.bjk1);
	onlineServiceRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20634
        onlineServiceLabel = new TextControl(this,(TextView)findViewById(R.id.rg_n20634));
        onlineServiceLabel.onInitControlContent(this,null);
        onlineServiceLabel.setTextColor(0xFF000000);
        onlineServiceLabel.setTextSize(14.0);
        onlineServiceLabel.setText("在线客服");

        // 初始化控件N20635
        onlineServiceValue = new TextControl(this,(TextView)findViewById(R.id.rg_n20635));
        onlineServiceValue.onInitControlContent(this,null);
        onlineServiceValue.setTextColor(0xFF888888);
        // Unlike the other value texts, this one is given colour and size here but no text.
        onlineServiceValue.setTextSize(12.0);

        // 初始化控件N20636
        onlineServiceArrow = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20636));
        onlineServiceArrow.onInitControlContent(this,null);
        onlineServiceArrow.setBackgroundResource(R.drawable.next_hui);

        // 初始化控件N20637
        phoneServiceRow = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20637));
        phoneServiceRow.onInitControlContent(this,null);
        phoneServiceRow.setClickable(true);
        phoneServiceRow.setBackgroundResource(R.drawable.bjk1);
	phoneServiceRow.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20638
        phoneServiceLabel = new TextControl(this,(TextView)findViewById(R.id.rg_n20638));
        phoneServiceLabel.onInitControlContent(this,null);
        phoneServiceLabel.setTextColor(0xFF000000);
        phoneServiceLabel.setTextSize(14.0);
        phoneServiceLabel.setText("电话服务");

        // 初始化控件N20639
        phoneServiceValue = new TextControl(this,(TextView)findViewById(R.id.rg_n20639));
        phoneServiceValue.onInitControlContent(this,null);
        phoneServiceValue.setTextColor(0xFF888888);
        phoneServiceValue.setTextSize(12.0);
        // The phone number shown here is a fixed display string. It is not linked to the
        // phoneNumber field read from the extras.
        phoneServiceValue.setText("0000-1234567");

        // 初始化控件N20640
        phoneServiceArrow = new ImageControl(this,(ImageView)findViewById(R.id.rg_n20640));
        phoneServiceArrow.onInitControlContent(this,null);
        phoneServiceArrow.setBackgroundResource(R.drawable.next_hui);

        // 初始化控件N20641
        agreementPanel = new ContainerLayout(this,(LinearLayout)findViewById(R.id.rg_n20641));
        agreementPanel.onInitControlContent(this,null);
        agreementPanel.setBackgroundResource(R.drawable.bjk1);
	// agreementPanel is the counterpart of aboutPanel. onWindowCreated shows exactly one of them
	// when the category matches either expected value.
	agreementPanel.setOnClickListener(new AndroidView.ClickListener()
		{
			@Override
			public int dispatch(final AndroidView objSource, final int nTagNumber)
			{
				return onRowClicked((ContainerLayout)objSource, nTagNumber);
			}
		},0);

        // 初始化控件N20642
        agreementView = new CardViewControl(this,(ControlCardView)findViewById(R.id.rg_n20642));
        agreementView.onInitControlContent(this,null);
        // Corner radius, elevation and max elevation are passed as doubles to the card wrapper.
        // The max elevation (8.0) is kept above the resting elevation (5.0).
        agreementView.setCornerRadius(10.0);
        agreementView.setElevation(5.0);
        agreementView.setMaxElevation(8.0);

        // 初始化控件N20643
        agreementText = new EditControl(this,(EditText)findViewById(R.id.rg_n20643));
        agreementText.onInitControlContent(this,null);
        agreementText.setTextColor(0xFF000000);
        agreementText.setBackgroundColor(0xFFFFFFFF);
        agreementText.setTextSize(14.0);
        // The whole agreement is a single inline literal, with paragraphs separated by "\n".
        // Changing the wording means editing this string.
        agreementText.setText("本服务协议是由用户（您）与示例应用签订，双方遵照执行。\n\n本用户服务协议（下称“本协议”）约定示例应用移动应用APP（下称“示例应用”）和产品使用客户（下称“您”）之间关于示例应用所提供的服务事宜的权利和义务。示例应用提供的所有服务和内容的所有权均归示例公司所有。请您在登录使用示例应用或注册为示例应用用户之前仔细阅读本协议，确保您已经充分理解本协议中的各项内容。您在示例应用官网或移动app上访问、预定、注册或使用示例应用的产品或相关服务的行为将视为对本协议的接受，并同意接受本协议各项内容的约束。除非您接受本协议项下的所有内容，否则您无权使用示例应用所涉服务。如您不同意本协议的部分或全部条款，您应立即停止使用示例应用并与示例应用客服取得联系。\n您点击同意本协议后，您承诺接受并遵守本协议的约定，并不得以未阅读本协议的内容或者未获得示例应用客服对您问询的解答等理由主张本协议无效，或要求撤销本协议。\n\n一. 账户注册和使用\n\n1. 您知晓并同意，您在示例应用官网或示例应用移动应用软件上注册完成后，将取得供您使用的有鱼账号。您可使用手机号注册登录，也可通过微信、QQ等第三方示例应用授权登录。\n2. 您设置的用户名不得违反国家法律法规及示例应用关于用户名的管理规定，否则示例应用可以采取回收用户名、暂时冻结账户、乃至直接回收您的账户等措施。\n3. 您的账户由您自行设置密码并由您保管，示例应用任何时候均不会主动要求您提供您的账户密码。建议您务必保管好您的账户，并确保您在每个上网时段结束时退出登录并以正确步骤离开示例应用。因您主动泄露或因您遭受他人攻击、诈骗等行为导致的损失及后果，示例应用不承担责任，您应通过司法、行政等救济途径向侵权行为人追偿。\n4. 示例应用账户不允许以任何形式进行转让或借用，因您擅自转让、借用而产生的一切纠纷，您需自行承担全部责任。若因此给示例应用带来损失或不利影响的，示例应用讲保留追偿的权利。\n5. 您在使用理财服务前需提交个人有效身份信息等进行实名认证。\n6. 您在使用第三方通过示例应用销售的基金产品服务前，需明确并遵守该服务仅向《非居民金融账户涉税信息尽职调查管理办法》所述的中国税收居民开放的相关规定。\n\n二．您的权利与义务\n\n1. 您承诺，在您开始使用示例应用服务前，您应当具备中华人民共和国法律规定的与您行为相适应的民事行为能力。若您不具备前述民事行为能力，则您及您的监护人应依照法律规定对您在示例应用上的行为承担一切后果。您理解示例应用无义务对您的民事行为能力进行任何形式的审查和确认。\n2. 您承诺不会因履行本协议损害第三方合法利益或违反中国及您所在国的法律、法规、规范性规定等，您接受并履行本协议不违反任何对您有约束力的法律文件，亦不会使示例应用对任何第三方承担任何责任。\n3. 您需遵守示例应用不时更新的各项包括但不限于《用户服务协议》等示例应用运营制度以及国家关于该类互联网服务的法律、法规、规范性规定等。\n4. 您在示例应用发布的所有信息、资讯、言论等均不得涉政、涉枪、涉毒、涉暴、涉黄或其他含有任何违反中国法律、法规及规范性规定的内容，包括但不限于危害国家安全、淫秽色情、虚假、诽谤、恐吓骚扰他人、侵犯他人知识产权、商业秘密或其他合法权益以及有违社会公序良俗的内容或指向上述内容的方式。\n5. 您承诺不在使用本协议项下服务的过程中透露自己的各类账户、银行卡（包括信用卡）、第三方支付账户及对应密码等重要资料，也不会将涉及您隐私的信息发表、上传或通过示例应用服务提供给其他人，否则由此产生的责任和损失应由您自行承担。\n6. 如果您未开通合作第三方的相关账户的，为完成您的交易申请指令，您同意示例应用将您的个人信息提供给相关的合作第三方。在您同意该第三方提供的开户相关协议后，由该第三方为您开通对应的账户。只有该第三方成功为您开立账户后，您的交易申请方能完成。\n7. 为更好地向您提供服务，您同意合作第三方有权将您的个人信息和交易信息提供给示例应用，同时，也同意示例应用收集和使用您提交、记录的个人信息和交易信息，包括但不限于：您的身份信息，您在申请、使用本服务时所提供以及形成的任何数据和信息，您的信用信息，您的财产信息， 您在行政机关、司法机关留存的任何信息等其他相关信息。您可以通过示例应用账户查询到您持有的金融产品的净值、收益、交易明细等数据，具体可查询内容以本服务页面展示的信息为准。除了法律、法规或者监管机构的要求外，示例应用承诺不将上述信息提供给除关联公司以外的第三方。\n8. 您确知并同意，您的资金划转数据，以银行系统与相关第三方系统记录为准；您的产品交易数据以相应的第三方的系统记录为准，示例应用页面数据仅供参考之用。\n9. 您保证不做出任何有损于示例应用形象、品牌之行为，否则示例应用有权解除本协议，并要求您承担全部赔偿责任。\n\n三．示例应用的权利与义务\n\n1. 示例应用将基于您的授权和您提供的信息，向您提供收支、转账等流水记账、账单统计等功能，以及与具备相关资质的第三方公司（包括但不限于银行、保险公司、基金公司、证券公司、第三方支付平台等）进行合作，展示相关金融类产品以及通过第三方公司向您提供一站式信息查询、交易等服务。\n2. 示例应用有权制定并修订使用规则与您的行为规范，有权对您进行管理和监督，有权根据运营情况对相应规则作出调整和变更，您对此表示理解和同意。\n3. 示例应用有权采取各种合法方式对您进行身份验证，并据此确定对您提供的服务范围，确定为您开放服务种类、范围和进行操作的权限。\n4. 示例应用有权根据法律法规的规定或者相关部门的要求对您使用软件的行为合法性进行审查。如存在违法、违规、侵害示例应用或第三方合法权益的情形，示例应用有权采取暂停服务、删除内容、注销账号、配合主管部门调查等措施。\n5. 示例应用上述的管理监督行为并不意味着示例应用对您的行为作出任何承诺或担保，示例应用仅作为网络服务提供者为您提供服务，您需要对您的行为和言论独立负责，承担责任。\n6. 示例应用将通过示例应用内公告、示例应用消息推送、电子邮件、手机短信或常规信件传送等方式与您联系或发送相关通知。该等通知自发送之日即视为已送达。\n7. 鉴于网络服务的特殊性，您同意示例应用有权随时变更、中断或终止部分或全部的示例应用服务（例如示例应用需要定期或不定期地对提供网络服务的相关设备进行检修或者维护），示例应用在尽到合理的通知义务后无需为此承担任何责任。\n8. 对于如下情况，您同意示例应用不承担任何责任：\n（1） 非因示例应用原因造成的服务障碍或损失，如您或第三方原因，包括但不限于运营商、电力等或您自身使用不合理、不合法等原因造成的相关问题等；\n（2） 您与其他用户之间非因记账服务问题而产生的投诉和纠纷，包括但不限于知识产权或其他权利纠纷等；\n（3） 您已到达第三方账户的款项安全问题。\n9. 示例应用仅向您提供金融产品展示服务，既不参与您和合作金融机构之间的金融产品交易，也不参与金融产品交易资金的划转，因此，示例应用无法对上述交易或合作金融机构的法定义务和/或契约责任做出任何担保或保证，也无法对此承担任何连带责任。\n10. 示例应用并不保证您通过本服务购买金融产品肯定会盈利或不亏本，也并不保证通过本服务提供的产品展示和推荐资料能够满足您的期望，您购买任何金融产品的行为均来自于自己的独立判断，由此产生的损失由您自行承担或按照您与合作金融机构签订的相关协议进行处理。\n11. 若因不法分子盗用您的账户进行违法活动等所产生的纠纷，示例应用将积极配合第三方（如银行、公安等）查明原因以妥善解决，由此产生的损失由实际责任方承担。\n\n四．知识产权\n\n1. 示例应用软件知识产权包括但不限于示例应用运营的网站、移动应用软件以及内含的文字、图片、视频、音频等元素，示例应用对其服务标志、标识以及上述任何元素享有全部知识产权。\n2. 您不得对本协调涉及的相关网页、应用、软件等产品进行反向工程、反向汇编、反向编译等行为。\n3. 您在使用本协议项下的服务期间产生的成果（包括但不限于您的个人资料、您发布的图片、文字等，以下统称“使用成果”）的知识产权由您享有，所产生的责任由您承担。\n\n五．隐私条款\n\n1. 您同意示例应用依靠自主研发的大数据风控系统进行风险监测，记录您注册、登录、找回密码、实名认证、记账等整个业务环节中的各类数据，通过对大量数据和用户行为分析，识别风险，保障用户账号安全。\n2. 示例应用对于您提供的、自行收集到的、经认证的个人信息将按照本协议及有关规则予以保护、使用或者披露。\n\n六．第六条服务协议的变更、解除和终止\n\n1. 示例应用有权在必要时变更、终止、中止本服务条款。\n2. 如果您有下列任何情形，示例应用有权立即解除本服务条款：\n（1）示例应用发现您违反本服务条款所作的声明与承诺的；\n（2）因您个人行为直接或间接给示例应用利益造成损害的；\n（3）违反中国或您所在地法律、法规或规范性规定的；\n（4）违反本服务条款约定的其它义务；\n（5）以消极、不作为等不符合示例应用要求的方式履行本服务条款，经示例应用通知后10日内仍未改正的。\n\n七．违约责任\n\n1. 任何因您的行为而侵害第三方合法权益，导致第三方向示例应用提起诉讼、索赔和/或导致示例应用声誉受损的，因此产生的全部直接及间接费用、损失及赔偿应由您负责承担，包括但不限于示例应用为此支出的任何合理费用。\n2. 因您违反本服务条款项下约定而给示例应用造成损失的，示例应用有权要求您进行赔偿。\n\n八．其他\n\n1. 示例应用将视情况不时以修改本协议、发布新的规则、公告、条款等形式对本协议的内容进行修改，上述发布或修改的与本协议有关的规则、政策、条款及公告等是本协议不可分割的组成部分，与本协议一起构成“最新有效的用户协议”。您在使用示例应用服务时，应当及时查阅、了解上述发布或修改的规则、条款及公告。您如继续使用本协议项下服务的，则视为对上述修改内容的同意，当发生有关争议时，以最新有效的用户协议为准；您如不同意上述修改内容的，有权停止使用本协议项下的服务。\n2. 与本协议有关的任何争议，应由双方协商解决。协商不成的，双方同意由上海市徐汇区人民法院诉讼管辖。");

        // The edit control is left enabled rather than read-only.
        agreementText.setEnabled(true);

        return true;
    }

    // 读取传入参数，应用颜色，并按类别显示关于面板或用户协议面板
    @Override
    public void onWindowCreated(final Intent intent, final Object[] objValues, final int nValuesCount) 
    {
        // The base class handles the window first. This method then relies on the controls from
        // onInitAndroidActivity; if that had not run, the setTextColor calls would hit null
        // fields.
        super.onWindowCreated(intent, objValues, nValuesCount);
        // getString with a default of "" keeps both strings non-null when a key is absent, so
        // category.equals below cannot fail on a missing extra.
        phoneNumber=intent.getExtras().getString("手机号","");
        category=intent.getExtras().getString("类别","");
        // getInt defaults to 0 for absent colour keys. With no font colour extra, the labels
        // become 0x00000000, which is transparent.
        statusBarColor= intent.getExtras().getInt("状态栏背景色",0);
        commonFontColor= intent.getExtras().getInt("公用字体颜色1",0);
        setStatusBarColor(statusBarColor);
        // Only the app name and the five row labels take the passed colour. The title stays white
        // and the value texts stay grey.
        appNameText.setTextColor(commonFontColor);
        wechatLabel.setTextColor(commonFontColor);
        qqLabel.setTextColor(commonFontColor);
        weiboLabel.setTextColor(commonFontColor);
        onlineServiceLabel.setTextColor(commonFontColor);
        phoneServiceLabel.setTextColor(commonFontColor);
        // This replaces the title text set during init, so an empty category leaves an empty
        // title.
        titleText.setText(category);
        // Matching is an exact string comparison. For example, category "用户协议" skips the first
        // branch, makes agreementPanel VISIBLE and sets aboutPanel to GONE, which also frees its
        // layout space. Any other value matches neither branch, and both panels keep whatever
        // visibility they had before this call.
        if(category.equals("关于"))
        {
            aboutPanel.setVisibility(View.VISIBLE);
            agreementPanel.setVisibility(View.GONE);
        }else if(category.equals("用户协议"))
        {
            agreementPanel.setVisibility(View.VISIBLE);
            aboutPanel.setVisibility(View.GONE);
        }
    }

    // 活动事件代码处理
    protected int onRowClicked(final ContainerLayout objRowView, final int nEventCode)
    {
        // 点击返回行时关闭窗口
        if(objRowView == checkRow)
        {
            // Clicks are matched by reference against the stored field, so only the exact checkRow
            // instance closes the screen.
            closeActivity();
            return 0;
        }

        // Every other container that forwards a click ends here, and the click is silently
        // ignored.
        return 0;
    }

    // 控件
    protected ContainerLayout rootContainer;
    /**
     * Each control field is assigned exactly once in onInitAndroidActivity and stays null until
     * then.
     */
    protected ContainerLayout topRow;
    protected ContainerLayout checkRow;
    protected ImageControl backIcon;
    protected TextControl titleText;
    protected ContainerLayout aboutRow;
    protected ImageControl aboutIcon;
    /**
     * Visibility of this panel is changed only in onWindowCreated, based on category.
     */
    protected ContainerLayout aboutPanel;
    protected ContainerLayout logoRow;
    protected ImageControl logoImage;
    protected TextControl appNameText;
    protected TextControl versionText;
    protected ContainerLayout wechatRow;
    protected TextControl wechatLabel;
    protected TextControl wechatValue;
    protected ImageControl wechatArrow;
    protected ContainerLayout qqRow;
    protected TextControl qqLabel;
    protected TextControl qqValue;
    protected ImageControl qqArrow;
    protected ContainerLayout weiboRow;
    protected TextControl weiboLabel;
    protected TextControl weiboValue;
    protected ImageControl weiboArrow;
    protected ContainerLayout onlineServiceRow;
    protected TextControl onlineServiceLabel;
    protected TextControl onlineServiceValue;
    protected ImageControl onlineServiceArrow;
    protected ContainerLayout phoneServiceRow;
    protected TextControl phoneServiceLabel;
    protected TextControl phoneServiceValue;
    protected ImageControl phoneServiceArrow;
    /**
     * Shown only when category equals "用户协议", and hidden when it equals "关于".
     */
    protected ContainerLayout agreementPanel;
    protected CardViewControl agreementView;
    /**
     * Holds the inline agreement text from initialisation.
     */
    protected EditControl agreementText;


}

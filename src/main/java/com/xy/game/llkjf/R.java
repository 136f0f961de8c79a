package com.xy.game.llkjf;

public final class R {
	public static final class attr {
	}

	public static final class drawable {
		public static final int alert_dialog_icon = 2130837504;
		public static final int back = 2130837505;
		public static final int btn_add = 2130837506;
		public static final int btn_last = 2130837507;
		public static final int btn_start = 2130837508;
		public static final int btn_tip = 2130837509;
		public static final int btn_xipai = 2130837510;
		public static final int i1 = 2130837511;
		public static final int i10 = 2130837512;
		public static final int i11 = 2130837513;
		public static final int i12 = 2130837514;
		public static final int i13 = 2130837515;
		public static final int i14 = 2130837516;
		public static final int i15 = 2130837517;
		public static final int i16 = 2130837518;
		public static final int i17 = 2130837519;
		public static final int i18 = 2130837520;
		public static final int i19 = 2130837521;
		public static final int i2 = 2130837522;
		public static final int i20 = 2130837523;
		public static final int i21 = 2130837524;
		public static final int i22 = 2130837525;
		public static final int i23 = 2130837526;
		public static final int i24 = 2130837527;
		public static final int i25 = 2130837528;
		public static final int i26 = 2130837529;
		public static final int i27 = 2130837530;
		public static final int i28 = 2130837531;
		public static final int i29 = 2130837532;
		public static final int i3 = 2130837533;
		public static final int i30 = 2130837534;
		public static final int i4 = 2130837535;
		public static final int i5 = 2130837536;
		public static final int i6 = 2130837537;
		public static final int i7 = 2130837538;
		public static final int i8 = 2130837539;
		public static final int i9 = 2130837540;
		public static final int icon = 2130837541;
		public static final int mask = 2130837542;
		public static final int text_back = 2130837543;
	}

	public static final class id {
		public static final int admogo_layout = 2131099651;
		public static final int btn_addtime = 2131099654;
		public static final int btn_chongzhi = 2131099653;
		public static final int btn_last = 2131099660;
		public static final int btn_new = 2131099659;
		public static final int btn_tishi = 2131099652;
		public static final int gameView = 2131099649;
		public static final int layoutwelcome_one = 2131099658;
		public static final int text = 2131099650;
		public static final int text_last = 2131099657;
		public static final int text_max = 2131099656;
		public static final int time = 2131099648;
		public static final int topviewtopLayout = 2131099655;
	}

	public static final class layout {
		public static final int main = 2130903040;
		public static final int tip = 2130903041;
	}

	public static final class raw {
		public static final int hit = 2130968576;
	}

	public static final class string {
		public static final int alert_dialog_cancel = 2131034116;
		public static final int alert_dialog_continue = 2131034113;
		public static final int alert_dialog_next = 2131034114;
		public static final int alert_dialog_ok = 2131034115;
		public static final int app_name = 2131034112;
	}
}

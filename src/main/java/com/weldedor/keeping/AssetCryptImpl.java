/*
 * Serves bundled script and config text by path from one byte array built once at class load. The
 * static block encodes a character buffer as ISO-8859-1 into that array and builds a fixed table
 * mapping each asset path to an offset and length within it. readAsset first ends the process for
 * a production build with a debugger attached, then looks up the path and passes the matching
 * range to the filterDataInRange method of the Titanium verification class, reached by reflection,
 * turning the returned bytes into a String.
 */
package com.weldedor.keeping;

import android.os.Debug;
import java.lang.reflect.Method;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.appcelerator.kroll.common.Log;
import org.appcelerator.kroll.util.KrollAssetHelper;
import org.appcelerator.titanium.TiApplication;

/*
 * Serves bundled asset text from packed byte data, using a table of asset ranges
 * and the range filter of the Titanium verification helper.
 */
public class AssetCryptImpl implements KrollAssetHelper.AssetCrypt {
	
	/**
	 * Position of one asset inside the packed array; neither value is checked against the array's
	 * size here.
	 */
	private static class Range {
		public Range(int offset, int length) {
			this.offset = offset;
			this.length = length;
		}
		int offset , length;
	}

	private static final String TAG = "AssetCryptImpl";
	
	private static final byte[] assetsBytes;
	private static final Map<String, Range> assets;
	
	static {
		// ISO-8859-1 maps each char from 0 to 255 to one byte of the same value, so offsets in the
		// table count chars and bytes alike.
		CharBuffer chars = initAssetsBytes();
		assetsBytes = Charset.forName("ISO-8859-1").encode(chars)
				.array();
		assets = initAssets();
	}
	
	private static Map<String, Range> initAssets() {
		// Entries are laid end to end, each offset being the previous offset plus its length:
		// app.js starts at 96, right after the 96 bytes of alloy/CFG.js, and the last entry ends
		// at 623024 + 512 = 623536. Any added or resized entry must keep these offsets consistent
		// with the packed data.
		Map<String, Range> map = new HashMap<String, Range>();
		map.put("alloy/CFG.js", new Range(0, 96));
		map.put("app.js", new Range(96, 17264));
		map.put("alloy/backbone.js", new Range(17360, 23712));
		map.put("alloy/constants.js", new Range(41072, 6688));
		map.put("alloy/controllers/BaseController.js", new Range(47760, 3536));
		map.put("alloy/controllers/agenda.js", new Range(51296, 19104));
		map.put("alloy/controllers/ayuda.js", new Range(70400, 3232));
		map.put("alloy/controllers/cerrada.js", new Range(73632, 1632));
		map.put("alloy/controllers/completo.js", new Range(75264, 11504));
		map.put("alloy/controllers/confirmar.js", new Range(86768, 27184));
		map.put("alloy/controllers/contacto.js", new Range(113952, 6976));
		map.put("alloy/controllers/detalle.js", new Range(120928, 6192));
		map.put("alloy/controllers/ejemplo.js", new Range(127120, 2400));
		map.put("alloy/controllers/historial.js", new Range(129520, 3904));
		map.put("alloy/controllers/hoy.js", new Range(133424, 6256));
		map.put("alloy/controllers/index.js", new Range(139680, 8704));
		map.put("alloy/controllers/jardineria.js", new Range(148384, 17584));
		map.put("alloy/controllers/limpiezaExpress.js", new Range(165968, 11728));
		map.put("alloy/controllers/limpiezaProgramada.js", new Range(177696, 26624));
		map.put("alloy/controllers/mantenimiento.js", new Range(204320, 15840));
		map.put("alloy/controllers/perfil.js", new Range(220160, 10480));
		map.put("alloy/controllers/principal.js", new Range(230640, 46240));
		map.put("alloy/controllers/registro.js", new Range(276880, 11696));
		map.put("alloy/controllers/saldo.js", new Range(288576, 7952));
		map.put("alloy/controllers/tarjetas.js", new Range(296528, 26896));
		map.put("alloy/styles/agenda.js", new Range(323424, 10320));
		map.put("alloy/styles/ayuda.js", new Range(333744, 10320));
		map.put("alloy/styles/cerrada.js", new Range(344064, 10320));
		map.put("alloy/styles/completo.js", new Range(354384, 10320));
		map.put("alloy/styles/confirmar.js", new Range(364704, 10320));
		map.put("alloy/styles/contacto.js", new Range(375024, 10320));
		map.put("alloy/styles/detalle.js", new Range(385344, 10320));
		map.put("alloy/styles/ejemplo.js", new Range(395664, 10320));
		map.put("alloy/styles/historial.js", new Range(405984, 10320));
		map.put("alloy/styles/hoy.js", new Range(416304, 10320));
		map.put("alloy/styles/index.js", new Range(426624, 10320));
		map.put("alloy/styles/jardineria.js", new Range(436944, 10320));
		map.put("alloy/styles/limpiezaExpress.js", new Range(447264, 10320));
		map.put("alloy/styles/limpiezaProgramada.js", new Range(457584, 10320));
		map.put("alloy/styles/mantenimiento.js", new Range(467904, 10320));
		map.put("alloy/styles/perfil.js", new Range(478224, 10320));
		map.put("alloy/styles/principal.js", new Range(488544, 10320));
		map.put("alloy/styles/registro.js", new Range(498864, 10320));
		map.put("alloy/styles/saldo.js", new Range(509184, 10320));
		map.put("alloy/styles/tarjetas.js", new Range(519504, 10320));
		map.put("alloy/sync/localStorage.js", new Range(529824, 1536));
		map.put("alloy/sync/properties.js", new Range(531360, 1472));
		map.put("alloy/sync/sql.js", new Range(532832, 9824));
		map.put("alloy/underscore.js", new Range(542656, 26240));
		map.put("alloy/widget.js", new Range(568896, 1024));
		map.put("alloy/widgets/com.alcoapps.socialshare/controllers/widget.js", new Range(569920, 1120));
		map.put("alloy/widgets/com.alcoapps.socialshare/styles/widget.js", new Range(571040, 10656));
		map.put("alloy/widgets/kr.yostudio.drawer/controllers/widget.js", new Range(581696, 8352));
		map.put("alloy/widgets/kr.yostudio.drawer/styles/widget.js", new Range(590048, 10656));
		map.put("alloy.js", new Range(600704, 9344));
		map.put("com.alcoapps.socialshare/com.alcoapps.socialshare.js", new Range(610048, 1520));
		map.put("numeral.js", new Range(611568, 11456));
		map.put("_app_props_.json", new Range(623024, 512));
		return Collections.unmodifiableMap(map);
	}	

	/**
	 * The packed asset bytes are not in the source: a blank buffer as long as the table stands in.
	 */
	private static CharBuffer initAssetsBytes() {
		// Its length equals the end of the last table range, 623536.
		return CharBuffer.allocate(623536);
	}
	
	@Override
	public String readAsset(String path) {
		TiApplication app = TiApplication.getInstance();
		// A missing application instance counts as non-production, so the debugger check is
		// skipped; only the deploy type "production" arms it.
		boolean fail = app != null ? "production".equals(app.getAppInfo().getDeployType()) : false;
		if (fail && Debug.isDebuggerConnected())
		{
			Log.e(TAG, "Illegal State. Exit.");
			// Exits before any lookup, so no asset text is returned while a debugger is attached
			// to a production build.
			System.exit(1);
		}
		
		// An unknown path yields null, while a known path whose filter call fails yields an empty
		// string from the empty array below; the bytes are decoded with the platform default
		// charset.
		Range range = assets.get(path);
		return range == null ? null : new String(filterDataInRange(assetsBytes, 
				range.offset, range.length));
	}
	
	private static byte [] filterDataInRange(byte[] data, int offset, int length) {
		byte[] result;
		try {
			Class<?> clz = Class.forName("org.appcelerator.titanium.TiVerify");
			Method filterDataInRange = clz.getMethod("filterDataInRange", 
					data.getClass(), Integer.TYPE, Integer.TYPE);
			// The class object is passed as receiver, which reflection ignores if the method is
			// static; the whole array goes along with offset and length rather than a copied
			// slice.
			result = (byte[])filterDataInRange.invoke(clz, 
					data, offset, length);
		} 
		catch(Exception e) {
			Log.e(TAG, "Unable to load asset data.", e);
			// Any failure, such as a missing class, a signature mismatch or an exception thrown by
			// the method, is logged and turned into an empty result instead of being propagated.
			result = new byte[0];
		}
		return result;
	}
}

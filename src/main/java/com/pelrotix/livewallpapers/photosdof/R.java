package com.pelrotix.livewallpapers.photosdof;

public final class R {
	public static final class raw {
		public static final int bumpmap_material_fragment = 2131099650;
		public static final int bumpmap_phong_material = 2131099651;
		public static final int color_picker_material_fragment = 2131099653;
		public static final int color_picker_material_vertex = 2131099654;
		public static final int cube_map_material_fragment = 2131099655;
		public static final int cube_map_material_vertex = 2131099656;
		public static final int diffuse_material_fragment = 2131099658;
		public static final int diffuse_material_vertex = 2131099659;
		public static final int gouraud_material_fragment = 2131099663;
		public static final int gouraud_material_vertex = 2131099664;
		public static final int masked_material_fragment = 2131099671;
		public static final int masked_material_vertex = 2131099672;
		public static final int particle_material_fragment = 2131099676;
		public static final int particle_material_vertex = 2131099677;
		public static final int phong_material_fragment = 2131099678;
		public static final int phong_material_vertex = 2131099679;
		public static final int simple_alpha_material_fragment = 2131099683;
		public static final int simple_material_fragment = 2131099684;
		public static final int simple_material_vertex = 2131099685;
		public static final int skybox_material_fragment = 2131099686;
		public static final int skybox_material_vertex = 2131099687;
		public static final int specular_mask_material_fragment = 2131099688;
		public static final int sphere_material_fragment = 2131099689;
		public static final int sphere_material_vertex = 2131099690;
		public static final int toon_material_fragment = 2131099692;
		public static final int video_material_fragment = 2131099695;
		public static final int video_material_vertex = 2131099696;
	}

}

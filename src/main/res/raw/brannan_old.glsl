// High contrast with a metallic yellow cast.
precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main() {
  vec2 uv = textureCoordinate;
  vec4 c = texture2D(inputImageTexture, uv);
  vec3 color = c.rgb;
  color = (color - 0.5) * 1.3 + 0.5;
  color = mix(color, color * vec3(1.05, 1.0, 0.8), 0.7);
  gl_FragColor = vec4(clamp(color, 0.0, 1.0), c.a);
}
